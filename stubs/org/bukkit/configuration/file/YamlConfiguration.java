/*
 * Stand-in for Bukkit's YamlConfiguration
 * Purpose: Values under dotted paths ("material.2nd" is key 2nd in section material), loaded from and saved to a YAML file by SnakeYAML
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	// A missing file gives an empty configuration; the header is read back from the leading "# " lines
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			Object data = new Yaml().load(text);
			if (data instanceof Map) {
				config.root = (Map<String, Object>) data;
			}
			StringBuilder header = new StringBuilder();
			for (String line : text.split("\n")) {
				if (!line.startsWith("#")) {
					break;
				}
				header.append(header.length() == 0 ? "" : "\n").append(line.replaceFirst("^# ?", ""));
			}
			config.options.header = header.length() == 0 ? null : header.toString();
		} catch (IOException e) {
			// no file yet
		}
		return config;
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && map != null; i++) {
			Object child = map.get(keys[i]);
			if (!(child instanceof Map) && create) {
				child = new LinkedHashMap<String, Object>();
				map.put(keys[i], child);
			}
			map = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return map;
	}

	private String lastKey(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public void set(String path, Object value) {
		section(path, true).put(lastKey(path), value);
	}

	public Object get(String path) {
		Map<String, Object> map = section(path, false);
		return map == null ? null : map.get(lastKey(path));
	}

	// A number or a boolean comes back as its text
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	// def for a missing key
	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	// 0 for a missing key or one that holds no number
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save(File file) throws IOException {
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
			text.append('\n');
		}
		if (!root.isEmpty()) {
			text.append(new Yaml(dump).dump(root));
		}
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
