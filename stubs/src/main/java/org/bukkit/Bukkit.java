// Stand-in for the Bukkit API class of this name: answers from the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import standin.StandInServer;

/**
 * Same getters as Bukkit's, with a fixed build name in the version string.
 */
public final class Bukkit {

    private Bukkit() {
    }

    public static Server getServer() {
        return StandInServer.server;
    }

    public static PluginManager getPluginManager() {
        return StandInServer.server;
    }

    public static BukkitScheduler getScheduler() {
        return StandInServer.server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return StandInServer.server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StandInServer.server.players.values();
    }

    public static String getVersion() {
        return "git-Stub (MC: " + StandInServer.server.version + ")";
    }

    public static int getMaxPlayers() {
        return StandInServer.server.maxPlayers;
    }
}
