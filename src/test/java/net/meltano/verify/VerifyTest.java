/*
 * Runs the plugin through the Server class. Each test may first write a config file into a
 * temporary folder, then feeds it scripted console and player lines. Every message on the
 * Minecraft logger is captured, and the test checks the joined log for the expected dispatched
 * commands and replies.
 */
package net.meltano.verify;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VerifyTest {

	// PEX wins over GroupManager.
	static final String PEX = "Use\\ PEX=true\nUse\\ GroupManager=true";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Path config() {
		return folder.getRoot().toPath().resolve("plugins/Verify/config.properties");
	}

	/**
	 * A non-null config is written before the server starts. The server stops when the input runs
	 * out, so onDisable runs and its message ends the log.
	 */
	String run(String config, String... lines) throws Exception {
		if (config != null) {
			Files.createDirectories(config().getParent());
			Files.writeString(config(), config);
		}
		List<String> log = new ArrayList<>();
		// The filter records each message and returns true, so records are still published. Each
		// call replaces the filter on the shared named logger.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
		new Server(folder.getRoot()).run(new Scanner(String.join("\n", lines)));
		return String.join("\n", log);
	}

	@Test
	public void enablesAndDisables() throws Exception {
		assertTrue(run(null).equals("[Verify] v2.0 Enabled.\n[Verify] Disabled."));
	}

	@Test
	public void configIsWrittenThenRead() throws Exception {
		run(null);
		// The first run wrote the defaults file. Here GroupManager is switched on and the default
		// group is changed to Member, so the console's verify should issue manuadd with Member.
		String edited = Files.readString(config()).replace("GroupManager=false", "GroupManager=true");
		assertTrue(run(edited.replace("=Builder", "=Member"), "verify bob").contains("/manuadd bob Member"));
	}

	@Test
	public void playerVerifiesOnlinePlayer() throws Exception {
		assertTrue(run(PEX, "join alice verify.promote", "join bob", "alice verify bob").contains(
				"alice issued server command: /pex user bob group add Builder\n[to alice] Unknown command.\n"
						+ "[to bob] \u00a7cYou have now been Verified!\nbob Verified"));
	}

	@Test
	public void consoleVerifiesOfflineName() throws Exception {
		assertTrue(run(PEX, "verify carl").contains(
				"CONSOLE issued server command: /pex user carl group add Builder\nUnknown command.\n[Verify] Disabled."));
	}

	@Test
	public void refusals() throws Exception {
		// Covers a missing name, two names, a player without verify.promote, and the console with
		// no name. None of these may reach a /pex command.
		String log = run(PEX, "join alice verify.promote", "join bob", "alice verify", "alice verify a b",
				"bob verify alice", "verify");
		assertTrue(log.contains("[to alice] \u00a7cPlease include the name of the player!")
				&& log.contains("[to alice] /verify <player>") && log.contains("Please enter a Players name!")
				&& !log.contains("/pex"));
	}
}
