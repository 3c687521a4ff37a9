// Stand-in for the Bukkit API interface of this name.
package org.bukkit.event;

public interface Listener {
}
