// Stand-in for Bukkit's JavaPlugin: plugins/<name>/config.yml, with the jar's config.yml as its defaults.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;

public abstract class JavaPlugin {

	private final File configFile = new File("plugins/" + resource("plugin.yml").getString("name"), "config.yml");
	private YamlConfiguration config;

	private YamlConfiguration resource(String name) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/" + name)));
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
		config.setDefaults(resource("config.yml"));
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Abstract here; Bukkit's JavaPlugin supplies an empty default.
	 */
	public abstract void onEnable();

	/**
	 * Abstract here; Bukkit's JavaPlugin returns false by default.
	 */
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
