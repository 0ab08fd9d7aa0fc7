// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

/**
 * ChatColor - Formatting Codes
 * Each prints as the section sign and its code
 *
 */
public enum ChatColor {
    GRAY('7'),
    GREEN('a'),
    RED('c'),
    DARK_RED('4'),
    GOLD('6'),
    BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
