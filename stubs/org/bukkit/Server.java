// Stand-in for a Bukkit server: runs the plug-in on commands typed at the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public static void main(String[] args) throws Exception {
		new File("plugins").mkdir();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2 || !words[1].startsWith("/")) {
				continue;
			}
			String name = words[0];
			String label = words[1].substring(1);
			CommandSender sender = name.equals("console") ? System.out::println : new Player() {
				public String getName() {
					return name;
				}

				public void sendMessage(String message) {
					System.out.println("[" + name + "] " + message);
				}
			};
			try {
				if (!plugin.onCommand(sender, () -> label, label, Arrays.copyOfRange(words, 2, words.length))) {
					// When onCommand returns false, Bukkit would send the command's usage text
					// from plugin.yml; this stub sends only a slash and the label.
					sender.sendMessage("/" + label);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		plugin.onDisable();
	}
}
