/* Stand-in for Bukkit's ChatColor: the colour code that a message carries */
package org.bukkit;

public enum ChatColor {
	RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
