// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit's ChatColor has many more colours; only these two exist here.
	 */
	GREEN('a'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
