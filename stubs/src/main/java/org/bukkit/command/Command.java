// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.command;

public class Command {

	private final String name, usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Calls the executor without the permission check that Bukkit runs first.
	 */
	public boolean execute(CommandSender sender, String[] args) {
		if (executor.onCommand(sender, this, name, args)) return true;
		sender.sendMessage(usage);
		return false;
	}
}
