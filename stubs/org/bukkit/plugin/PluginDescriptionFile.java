// Stand-in for the Bukkit API: reads plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> map;

	/**
	 * Unlike Bukkit, this stub checks no required keys; missing ones give null.
	 */
	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getFullName() {
		return getName() + " v" + map.get("version");
	}

	public String getMain() {
		return (String) map.get("main");
	}
}
