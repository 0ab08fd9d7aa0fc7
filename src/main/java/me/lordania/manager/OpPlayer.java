package me.lordania.manager;

import org.bukkit.OfflinePlayer;

/**
 * OpPlayer - Player Op Checker
 * Features utilities to check, op and deop players
 *
 */
public class OpPlayer extends OpTable {

    /**
     * Reads and writes the server's own op flag, not the table.
     */
    public static boolean checkOp(OfflinePlayer p) {
        return p.isOp();
    }

    public static void op(OfflinePlayer p, boolean op) {
        p.setOp(op);
    }

}
