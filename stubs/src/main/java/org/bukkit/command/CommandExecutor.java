// Stand-in for the Bukkit API that a Minecraft server supplies.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
