/*
 * Defines chat prefixes: an OpControl tag in gray brackets, colored per message kind and ending
 * with a color code so that text appended after the prefix takes that color.
 */
package me.lordania.prefixes;

import org.bukkit.ChatColor;

public enum Prefixes {
	OPADD(ChatColor.GRAY + "[" + ChatColor.GREEN + "OpControl" + ChatColor.GRAY + "] " + ChatColor.GOLD),
	OPREMOVE(ChatColor.GRAY + "[" + ChatColor.RED + "OpControl" + ChatColor.GRAY + "] " + ChatColor.GOLD),
	/**
	 * The bold applies only to the tag, because the following gray color code resets formatting.
	 */
	ERROR(ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "OpControl" + ChatColor.GRAY + "] " + ChatColor.RED),
	DEBUG(ChatColor.GRAY + "[" + ChatColor.GOLD + "OpControl" + ChatColor.GRAY + "] " + ChatColor.GOLD);

	private String prefix;

	Prefixes(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		return prefix;
	}
}
