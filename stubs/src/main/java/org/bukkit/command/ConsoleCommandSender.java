// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * ConsoleCommandSender - Console
 * Always op; prints what it is sent as it is
 *
 */
public class ConsoleCommandSender implements CommandSender {

    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

}
