package me.lordania;

import me.lordania.manager.OpPlayer;
import me.lordania.prefixes.Prefixes;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * AddOnJoin - A basic add on player join listener.
 * Adds the join player to Op Hash if invoked
 *
 */
class AddOnJoin implements Listener {

    /**
     * Every join stores the type held by OpControl and overwrites any earlier entry, so the player
     * is marked allowed again.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // changePlayer and getPlayer share one static field, so they must run back to back.
        OpControl.changePlayer(e.getPlayer());
        OpPlayer.put(OpControl.getPlayer(), OpControl.getType());
        Bukkit.getServer().getConsoleSender().sendMessage(Prefixes.OPADD.getPrefix() + "Added to Op Hash (@Join): " + e.getPlayer().getDisplayName());
    }

}
