/*
 * Static helpers that send "AntiCommand:"-prefixed lines to the server console, coloring the
 * bracketed text with section-sign codes by level; §r resets the color after it.
 */
package br.net.dorvino;

import org.bukkit.Bukkit;

class ACLogger {

	public static void sucess(String s) {
		Bukkit.getConsoleSender().sendMessage("AntiCommand: [§a§l"+s+"§r]");
	}

	public static void info(String s) {
		Bukkit.getConsoleSender().sendMessage("AntiCommand: ["+s+"]");
	}

	public static void warning(String s) {
		Bukkit.getConsoleSender().sendMessage("AntiCommand: [§6"+s+"§r]");
	}

	public static void severe(String s) {
		Bukkit.getConsoleSender().sendMessage("AntiCommand: [§c§l"+s+"§r]");
	}

	public static void log(String s) {
		Bukkit.getConsoleSender().sendMessage("AntiCommand: ["+s+"]");
	}

}
