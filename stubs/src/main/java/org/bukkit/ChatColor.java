// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public enum ChatColor {
	RED;

	public String toString() {
		return "\u00a7c";
	}
}
