/*
 * Reads the plugin's settings from config.properties in its data folder, writing a defaults file
 * when none exists, and copies the four flags and the default group into the plugin's fields.
 */
package net.meltano.verify;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class Config {

	private final Verify plugin;

	public Config(Verify plugin) {
		this.plugin = plugin;
	}

	public void configCheck() {
		File file = new File(plugin.getDataFolder(), "config.properties");
		Properties props = new Properties();
		// The defaults are set before loading, so any key missing from an existing file keeps its
		// default, because load only overwrites the keys it finds.
		for (String flag : new String[] { plugin.PEX, plugin.Perms, plugin.Group, plugin.PermBukk })
			props.setProperty(flag, "false");
		props.setProperty(plugin.GroupDef, "Builder");
		try {
			if (file.exists()) {
				try (FileReader in = new FileReader(file)) {
					props.load(in);
				}
			} else {
				file.getParentFile().mkdirs();
				try (FileWriter out = new FileWriter(file)) {
					props.store(out, null);
				}
			}
		} catch (IOException ex) {
			// If reading or writing fails, the defaults still reach the fields below.
			plugin.log.warning("[Verify] " + ex);
		}
		// Only "true", in any letter case, parses as true, so a value such as "yes" reads as
		// false.
		plugin.PEXs = Boolean.parseBoolean(props.getProperty(plugin.PEX));
		plugin.Perm = Boolean.parseBoolean(props.getProperty(plugin.Perms));
		plugin.Groups = Boolean.parseBoolean(props.getProperty(plugin.Group));
		plugin.PermBukkit = Boolean.parseBoolean(props.getProperty(plugin.PermBukk));
		plugin.DefGroup = props.getProperty(plugin.GroupDef);
	}
}
