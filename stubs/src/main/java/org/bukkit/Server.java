// Stand-in for the Bukkit API and a Minecraft server, which no registry serves.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final JavaPlugin plugin;

	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands
				.put(name, new Command(name, command.get("usage").replace("<command>", name))));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
	}

	public static void main(String[] args) throws Exception {
		new Server(new File(".")).run(new Scanner(System.in));
	}

	public void run(Scanner in) {
		plugin.onEnable();
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("join") && words.length > 1)
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			else if (players.containsKey(words[0]) && words.length > 1)
				players.get(words[0]).performCommand(line.substring(words[0].length() + 1));
			else
				dispatchCommand(console, line);
		}
		plugin.onDisable();
	}

	/**
	 * This is an exact, case-sensitive lookup, whereas Bukkit's getPlayer also matches names
	 * ignoring case and by prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		console.sendMessage(sender.getName() + " issued server command: /" + line);
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (command != null)
			return command.execute(sender, Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command.");
		return false;
	}
}
