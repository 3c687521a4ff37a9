// Stand-in for the Bukkit API interface of this name.
package org.bukkit;

public interface OfflinePlayer {
}
