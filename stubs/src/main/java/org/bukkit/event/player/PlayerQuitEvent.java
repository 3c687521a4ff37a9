// Stand-in for the Bukkit API class of this name.
package org.bukkit.event.player;

public class PlayerQuitEvent {
}
