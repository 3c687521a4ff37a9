// Stand-in for the Bukkit API interface of this name.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender, OfflinePlayer {

    String getName();

    String getDisplayName();

    UUID getUniqueId();
}
