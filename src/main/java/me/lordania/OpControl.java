package me.lordania;

import me.lordania.manager.OpPlayer;
import me.lordania.manager.OpType;
import me.lordania.prefixes.Prefixes;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * OpControl - Main Class (and Controller)
 * Handles Plugin construction
 *
 */
public class OpControl extends JavaPlugin {

    /**
     * These statics are shared by both listeners. The player field only holds whoever was set
     * last.
     */
    private static OpControl plugin;
    private static OfflinePlayer player = null;
    private static OpType type;

    @Override
    public void onDisable() {
        // Only the table is cleared; op status already set through setOp is left as it is.
        OpPlayer.clear();
        Bukkit.getServer().getConsoleSender().sendMessage(Prefixes.DEBUG.getPrefix() + "All threads awakened, Clearing Hash.");
    }

    @Override
    public void onEnable() {
        //Store static plugin instance
        plugin = this;
        //Construct Bukkit event listeners
        Bukkit.getPluginManager().registerEvents(new AddOnJoin(), this);
        Bukkit.getPluginManager().registerEvents(new DelOnLeave(), this);
        //Init. remaining Manager Settings
        player = null;
        // Every joining player is stored with this type; nothing else changes it.
        type = OpType.ALLOWED;
        //Store players already online, as after a reload.
        for (Player p : Bukkit.getOnlinePlayers()) {
            OpPlayer.put(p, type);
        }
        //Construct and bind executor to /op and /deop commands.
        registerCommand("op", new Cmds());
        // Both commands must be declared in the plugin descriptor, or getCommand returns null in
        // registerCommand.
        registerCommand("deop", new Cmds());
        Bukkit.getServer().getConsoleSender().sendMessage(Prefixes.DEBUG.getPrefix() + "Hash is in memory. Will be cleared on exit.");
    }

    private void registerCommand(String command, CommandExecutor executor) {
        getCommand(command).setExecutor(executor);

    }

    public static void changePlayer(OfflinePlayer p) {
        player = p;
    }

    public static OpControl getInstance() {
        return plugin;
    }

    public static OfflinePlayer getPlayer() {
        return player;
    }

    public static OpType getType() {
        return type;
    }

}
