// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/**
 * CommandExecutor - Executor
 * Runs a plug-in's command
 *
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
