// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	/**
	 * Only the names listed at join count, unlike Bukkit, which also honours op status and
	 * defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void sendMessage(String message) {
		super.sendMessage("[to " + getName() + "] " + message);
	}
}
