// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	}

	/**
	 * Bukkit gives these three methods default bodies; here subclasses must define them.
	 */
	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public abstract void onDisable();
}
