// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}

	/**
	 * Read from a system property here; Bukkit asks the server.
	 */
	public static String getBukkitVersion(){
		return System.getProperty("bukkit.version", "1.8.8-R0.1-SNAPSHOT");
	}

	public static CommandSender getConsoleSender(){
		return server.console;
	}

	public static Set<OfflinePlayer> getOperators(){
		Set<OfflinePlayer> ops = new LinkedHashSet<OfflinePlayer>();
		for (String name : server.ops())
			ops.add(server.getPlayer(name));
		return ops;
	}
}
