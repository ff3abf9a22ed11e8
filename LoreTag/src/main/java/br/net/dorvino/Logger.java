/*
 * Prints LoreTag-prefixed console lines, wrapping the text in a formatting code per level and a
 * closing code.
 */
package br.net.dorvino;

import org.bukkit.Bukkit;

class Logger {

	public static void sucess(String s) {
		Bukkit.getConsoleSender().sendMessage("LoreTag: [§a§l"+s+"§r]");
	}

	public static void warning(String s) {
		Bukkit.getConsoleSender().sendMessage("LoreTag: [§6"+s+"§r]");
	}

	public static void severe(String s) {
		Bukkit.getConsoleSender().sendMessage("LoreTag: [§c§l"+s+"§r]");
	}

}
