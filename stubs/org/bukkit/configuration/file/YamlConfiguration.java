// Stand-in for Bukkit's YamlConfiguration: flat keys in a YAML file, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			cfg.values.putAll(new Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
			// a missing file reads as empty
		}
		return cfg;
	}

	public YamlConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void addDefault(String path, Object value) {
		// Defaults are kept only if copyDefaults(true) came first, unlike Bukkit, which stores
		// every default.
		if (copyDefaults) {
			values.putIfAbsent(path, value);
		}
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		return new ArrayList<>((List<String>) values.getOrDefault(path, List.of()));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
