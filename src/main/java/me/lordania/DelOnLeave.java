package me.lordania;

import me.lordania.manager.OpPlayer;
import me.lordania.prefixes.Prefixes;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * DelOnLeave - A basic removal on player leave listener.
 * Removes from Op Hash if invoked
 *
 */
class DelOnLeave implements Listener {

    /**
     * Quitting drops the entry, so a listing lasts only until the player leaves; on return
     * AddOnJoin marks them allowed.
     */
    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        OpControl.changePlayer(e.getPlayer());
        OpPlayer.remove(OpControl.getPlayer());
        Bukkit.getServer().getConsoleSender().sendMessage(Prefixes.OPREMOVE.getPrefix() + "Removed from Op Hash (@Leave): " + e.getPlayer().getDisplayName());
    }

}
