// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

/**
 * JavaPlugin - Plug-in Base
 * Holds the commands that plugin.yml declares
 *
 */
public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Returns null for a command that plugin.yml does not declare.
     */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void declareCommand(String name) {
        commands.put(name, new Command(name));
    }

}
