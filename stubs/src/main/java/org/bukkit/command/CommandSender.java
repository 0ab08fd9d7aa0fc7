// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/**
 * CommandSender - Sender
 * Whoever runs a command
 *
 */
public interface CommandSender {

    boolean isOp();

    void sendMessage(String message);

}
