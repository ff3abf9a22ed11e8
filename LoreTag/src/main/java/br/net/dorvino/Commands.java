/*
 * Handles the LoreTag command: with no arguments it reports the plugin's full name, "reload"
 * restarts the plugin through the plugin manager, and "setlore"/"sl" from a player writes one of
 * six lore lines on the item in hand. Lore text passes through colorize so & codes become
 * formatting codes, and usage help is sent when the line number is not a number or is out of
 * range.
 */
package br.net.dorvino;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("deprecation")
class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {

		if (args.length == 0){
			sender.sendMessage(ChatColor.AQUA + LoreTag.pdf.getFullName() + ", developed by ExampleDev!");
		}

		// The branches are separate ifs, so each is checked in turn; disabling then enabling the
		// same plugin runs onEnable again, which rebuilds its recipes.
		if (args.length == 1 && args[0].equalsIgnoreCase("reload") && sender.hasPermission("loretag.reload")){
			LoreTag.plugin.getServer().getPluginManager().disablePlugin(LoreTag.plugin);
			LoreTag.plugin.getServer().getPluginManager().enablePlugin(LoreTag.plugin);
			sender.sendMessage(ChatColor.AQUA + LoreTag.pdf.getFullName() + " reloaded!");
		}

		if (sender instanceof Player){
			Player p = (Player)sender;
			if (args.length>=3){
				if ((args[0].equalsIgnoreCase("setlore") || args[0].equalsIgnoreCase("sl")) && p.hasPermission("loretag.command.setlines")){
					int line = 0;
					try {
						line = Integer.valueOf(args[1]);
					} catch (NumberFormatException e) {
						sendUsage(sender);
						return true;
					}

					// Only 1 to 6 pass, then the number becomes a zero-based index; e.g. "sl 3"
					// gives index 2.
					if (line<=0 || line>=7){
						sendUsage(sender);
						return true;
					}else{
						line = line-1;
					}

					ItemStack item = p.getItemInHand();
					if (item.getItemMeta() != null){
						ItemMeta meta = item.getItemMeta();
						// Clearing only happens when the item already has lore; otherwise "clear"
						// is written as ordinary text.
						if (args[2].equalsIgnoreCase("clear") && meta.getLore()!=null){
							meta.setLore(new ArrayList<String>());
							p.getItemInHand().setItemMeta(meta);
							p.sendMessage(colorize("&a[Loretag] &bLore cleared!"));
							return true;
						}

						String msg = "";

						// Joins every word after the line number, each followed by a space: "&aHi
						// there" becomes "&aHi there ".
						for (int i=2;i<args.length;i++){
							msg = msg + args[i] + " ";
						}

						List<String> lore = new ArrayList<String>();
						if (meta.getLore()!=null){
							lore = meta.getLore();
							if (lore.size()>=line+1){
								lore.set(line, colorize(msg));
							}else{
								// Pads with empty lines so the text lands at the chosen index;
								// with two lines and index 4, two blanks are added first.
								while(lore.size()!=line){
									lore.add(lore.size(), "");
								}
								lore.add(lore.size(), colorize(msg));
							}
						}else{
							while(lore.size()!=line){
								lore.add(lore.size(), "");
							}
							lore.add(lore.size(), colorize(msg));							
						}

						meta.setLore(lore);

						p.getItemInHand().setItemMeta(meta);

						p.sendMessage(colorize("&a[Loretag] &bLore line " + (line+1) + ": &r" + colorize(msg)));
						return true;
					}
				}
			}
		}
		return true;
	}

	private void sendUsage(CommandSender p) {
		p.sendMessage(colorize("&cUsage: /loretag setlore <1-6> <Text to Lore>"));		
	}

	private String colorize(String text){
		if (text != null){
			// Matching ignores case, so "&Ab" becomes "§Ab"; characters outside 0-9, a-f, k-o and
			// r are left as they are.
			text = text.replaceAll("(?i)&([a-f0-9k-or])", "\u00a7$1");
		}

		return text;
	}

}
