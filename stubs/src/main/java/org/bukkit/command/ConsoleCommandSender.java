// Stand-in for the Bukkit API interface of this name.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
