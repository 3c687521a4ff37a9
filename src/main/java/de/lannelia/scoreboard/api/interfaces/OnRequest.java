/*
 * Callback returning a player's replacement text for one custom placeholder.
 */
package de.lannelia.scoreboard.api.interfaces;

import org.bukkit.entity.Player;

public interface OnRequest {

    String handle(Player player);

}
