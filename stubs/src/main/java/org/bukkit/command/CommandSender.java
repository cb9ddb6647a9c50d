// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.command;

import java.util.logging.Logger;

public class CommandSender {

	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Logger.getLogger("Minecraft").info(message);
	}
}
