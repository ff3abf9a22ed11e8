// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private String name;
	private String version;

	public PluginDescriptionFile(Map<String, Object> yml){
		name = (String) yml.get("name");
		// A missing version becomes "null"; Bukkit rejects it.
		version = String.valueOf(yml.get("version"));
	}

	public String getName(){
		return name;
	}

	public String getFullName(){
		return name + " v" + version;
	}
}
