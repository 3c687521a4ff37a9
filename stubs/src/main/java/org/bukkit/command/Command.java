// Stand-in for the Bukkit API class of this name.
package org.bukkit.command;

public abstract class Command {
}
