package me.lordania.manager;

import java.util.HashMap;
import java.util.UUID;

import me.lordania.prefixes.Prefixes;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/**
 * OpTable - Player Hash
 * Features utilities to insert, lookup and remove players from table
 *
 */
class OpTable {

    /**
     * One entry per UUID; a later put overwrites the earlier type.
     */
    private static HashMap<UUID, OpType> hash = new HashMap<>();

    public static void clear() {
        hash.clear();
    }

    /**
     * Returns null for a player not in the table.
     */
    public static OpType getType(OfflinePlayer p) {
        return hash.get(p.getUniqueId());
    }

    /**
     * Returns the live map, so changes through it alter the table itself.
     */
    public static HashMap<UUID, OpType> getTable() {
        return hash;
    }

    /**
     * A player absent from the table counts as not allowed, just like a listed one. Both cases log
     * to the console.
     */
    public static boolean isAllowed(OfflinePlayer p) {
        //Allowed as default false.
        boolean allowed = false;
        //Retrieve type from table
        OpType type = hash.get(p.getUniqueId());
        //Type is null if the player is not in the table.
        if (type != null) {
            //Perform check
            if (type == OpType.ALLOWED) {
                //Player is allowed
                allowed = true;
            } else {
                //Debugging purposes
                Bukkit.getServer().getConsoleSender().sendMessage(Prefixes.ERROR.getPrefix() + "isAllowed() - Check is true, but player isn't allowed.");
            }
        } else {
            //Debugging purposes
            Bukkit.getServer().getConsoleSender().sendMessage(Prefixes.ERROR.getPrefix() + "isAllowed() - Null check went false.");
        }
        //Return result
        return allowed;
    }

    public static void put(OfflinePlayer p, OpType type) {
        hash.put(p.getUniqueId(), type);
    }

    /**
     * Does nothing when the player has no entry.
     */
    public static void replace(OfflinePlayer p, OpType type) {
        hash.replace(p.getUniqueId(), type);
    }

    public static void remove(OfflinePlayer p) {
        hash.remove(p.getUniqueId());
    }

}
