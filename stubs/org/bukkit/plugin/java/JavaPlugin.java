// Bukkit stand-in: a plug-in, with its plugin.yml and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public static Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	Path file = Paths.get("plugins", (String) description.get("name"), "config.yml");
	Configuration config = new Configuration();

	public static class Configuration extends HashMap<String, Object> {
		/**
		 * Keys are matched whole; Bukkit follows dotted paths into nested sections.
		 */
		public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

		public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	/**
	 * Stays empty until a load; Bukkit's getConfig loads the file on first use.
	 */
	public Configuration getConfig() { return config; }

	public void saveDefaultConfig() { load(true); }

	public void reloadConfig() { load(false); }

	private void load(boolean save) {
		try {
			if (save && Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), file);
			}
			config.clear();
			config.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file), "UTF-8")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
