// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.UUID;

/**
 * OfflinePlayer - Player Record
 * A player's UUID and op flag
 *
 */
public class OfflinePlayer {

    private final UUID uuid;
    private boolean op;

    public OfflinePlayer(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

}
