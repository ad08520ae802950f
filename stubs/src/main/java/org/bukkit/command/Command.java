// Stand-in for Spigot's Command.
package org.bukkit.command;

public class Command {
}
