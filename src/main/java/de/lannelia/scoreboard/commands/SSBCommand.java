/*
 * Handles the ssb command: senders with ssb.admin get a short bordered info block, while any other
 * sender sees plugin version, main class and authors only if it is a player whose UUID matches the
 * one fixed value.
 */
package de.lannelia.scoreboard.commands;

import de.lannelia.scoreboard.ScoreBoard;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SSBCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("ssb.admin")) {
            commandSender.sendMessage(ScoreBoard.getPrefix() + "§8~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            commandSender.sendMessage(ScoreBoard.getPrefix() + "§cFolgt..");
            commandSender.sendMessage(ScoreBoard.getPrefix() + "§4Wünsche: §7https://www.spigotmc.org/threads/simplescoreboard.373448/");
            commandSender.sendMessage(ScoreBoard.getPrefix() + "§8~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        } else {
            if(commandSender instanceof Player) {
                Player p = ((Player) commandSender);
                // Plugin info is shown only to one fixed player UUID
                if(p.getUniqueId().toString().equals("00000000-0000-0000-0000-000000000000")) {
                    // getPlugin looks up the running plugin instance so the values from its plugin
                    // description can be read.
                    p.sendMessage(ScoreBoard.getPrefix() + "§7Version: §c" + ScoreBoard.getPlugin(ScoreBoard.class).getDescription().getVersion());
                    p.sendMessage(ScoreBoard.getPrefix() + "§7Main: §c" + ScoreBoard.getPlugin(ScoreBoard.class).getDescription().getMain());
                    p.sendMessage(ScoreBoard.getPrefix() + "§7Author: §c" + ScoreBoard.getPlugin(ScoreBoard.class).getDescription().getAuthors());
                }
            }

        }
        // Bukkit treats a false result as incorrect use and also sends the command's usage text,
        // if one is set, after these messages.
        return false;
    }
}
