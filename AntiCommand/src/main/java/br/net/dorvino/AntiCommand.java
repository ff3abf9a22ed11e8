/*
 * Plugin entry point: on enable it stores the server, description, plugin manager and itself in
 * static fields that ACCommand reads, registers the command listener and the AntiCommand executor,
 * then prepares config.yml. Any exception while enabling is printed and the plugin disables
 * itself.
 */
package br.net.dorvino;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiCommand extends JavaPlugin {

	public static Server serv;
	public static PluginDescriptionFile pdf;
	public static PluginManager pm;
	public static AntiCommand plugin;

	@Override
	public void onEnable() {

		try {
			plugin = this;
			serv = this.getServer();
			pdf = this.getDescription();
			pm = serv.getPluginManager();

			// The listener calls getConfig() on each command, so loading the config after
			// registering still gives it the loaded values.
			pm.registerEvents(new ACListener(this), this);
			this.getCommand("AntiCommand").setExecutor(new ACCommand());

			InitConfig();

			ACLogger.sucess(pdf.getFullName() + " enabled.");

		} catch (Exception e) {
			e.printStackTrace();
			ACLogger.severe("Error enabling " + pdf.getFullName() +  ", plugin will shut down.");
			super.setEnabled(false);
		}

	}

	@SuppressWarnings("deprecation")
	private void InitConfig() throws FileNotFoundException, IOException, InvalidConfigurationException {
		// These relative paths resolve against the server's working directory.
		File pluginFolder = new File("plugins" + File.separator + "AntiCommand");
		File config = new File("plugins" + File.separator + "AntiCommand" + File.separator + "config.yml");
		if (!pluginFolder.exists())
			pluginFolder.mkdir();

		// The false argument keeps saveResource from overwriting an existing file.
		if (!config.exists())
			saveResource("config.yml", false);

		getConfig().load(config);
		// An empty or missing player-list is filled with the operators' names and then written to
		// disk.
		if (getConfig().getStringList("player-list").size()==0){
			Set<OfflinePlayer> opplayers = Bukkit.getOperators();
			List<String> plays = new ArrayList<String>();
			for (OfflinePlayer player : opplayers){
				plays.add(player.getName());
			}
			getConfig().set("player-list", plays);
		}
		saveConfig();		
	}

	public void disable() {
		super.setEnabled(false);
	}

	@Override
	public void onDisable() {
		ACLogger.severe(pdf.getFullName() +  " disabled.");
	}
}
