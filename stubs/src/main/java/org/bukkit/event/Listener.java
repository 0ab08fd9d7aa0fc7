// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event;

/**
 * Listener - Event Listener
 * Marks a class whose @EventHandler methods take events
 *
 */
public interface Listener {
}
