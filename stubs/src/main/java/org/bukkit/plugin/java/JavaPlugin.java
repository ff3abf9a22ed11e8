// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private PluginDescriptionFile pdf = new PluginDescriptionFile(yml);
	private Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config = new FileConfiguration();
	private boolean enabled;

	public JavaPlugin(){
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put(name.toString().toLowerCase(), new Command());
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription(){
		return pdf;
	}

	public boolean isEnabled(){
		return enabled;
	}

	public void setEnabled(boolean enabled){
		if (this.enabled != enabled){
			this.enabled = enabled;
			if (enabled)
				onEnable();
			else
				onDisable();
		}
	}

	public Command getCommand(String name){
		return commands.get(name.toLowerCase());
	}

	/**
	 * This starts empty and is never read from disk here; Bukkit's getConfig loads config.yml on
	 * first use.
	 */
	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		try {
			config.save(file("config.yml"));
		} catch (IOException e){
			e.printStackTrace();
		}
	}

	public void saveResource(String name, boolean replace){
		File f = file(name);
		if (replace || !f.exists()){
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)){
				Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	}

	private File file(String name){
		// Nothing here creates the plug-in's folder, which Bukkit's saveConfig and saveResource
		// create when missing.
		return new File(new File("plugins", pdf.getName()), name);
	}
}
