// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Server - Players and Console
 * Keeps the console, the online players and the listeners
 *
 */
public class Server {

    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    /** Every player seen this run, by lower-case name, so the op flag outlasts a quit. */
    private final Map<String, Player> players = new HashMap<>();
    private final Set<Player> online = new HashSet<>();

    public Server(PrintStream out) {
        this.out = out;
        this.console = new ConsoleCommandSender(out);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return online;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Finds an online player by name, case ignored; null if none.
     */
    public Player getPlayer(String name) {
        Player p = players.get(name.toLowerCase());
        return online.contains(p) ? p : null;
    }

    public void join(String name) {
        Player p = players.computeIfAbsent(name.toLowerCase(), k -> new Player(name, out));
        online.add(p);
        pluginManager.callEvent(new PlayerJoinEvent(p));
    }

    public void quit(Player p) {
        pluginManager.callEvent(new PlayerQuitEvent(p));
        online.remove(p);
    }

}
