/*
 * Answers the plugin's command: with no arguments it prints the plugin's full name, and "reload"
 * from a sender with anticommand.reload disables then re-enables the plugin.
 */
package br.net.dorvino;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ACCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if (args.length == 0)
			sender.sendMessage(ChatColor.AQUA + AntiCommand.pdf.getFullName() + ", developed by ExampleDev!");
		if (args.length == 1 && args[0].equalsIgnoreCase("reload") && sender.hasPermission("anticommand.reload")) {
			// Disabling then enabling reruns onEnable, which rereads config.yml.
			AntiCommand.plugin.getServer().getPluginManager().disablePlugin(AntiCommand.plugin);
			AntiCommand.plugin.getServer().getPluginManager().enablePlugin(AntiCommand.plugin);
			sender.sendMessage(ChatColor.AQUA + AntiCommand.pdf.getFullName() + " reloaded!");
		}
		// Always true, so Bukkit never shows usage text, even when arguments or permission lead
		// nowhere.
		return true;

	}

}
