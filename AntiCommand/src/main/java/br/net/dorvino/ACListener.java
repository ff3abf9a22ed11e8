package br.net.dorvino;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ACListener implements Listener {

	private AntiCommand plugin;

	public ACListener(AntiCommand antiCommand) {
		this.plugin = antiCommand;
	}

	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Players holding anticommand.bypass are never blocked.
		if (p.hasPermission("anticommand.bypass"))
			return;

		String Executed = e.getMessage();

		for (String cmdmsg : plugin.getConfig().getStringList("command-list")) {
			// Only the text between the first and second colon becomes the message.
			String[] parts = cmdmsg.split(":");
			String cmd = parts[0];
			// an entry like "cmd:" has no message part
			String Message = parts.length > 1 ? parts[1].replaceAll("(?i)&([a-f0-9k-or])", "§$1") : "";
			if (!cmd.startsWith("/")) {
				cmd = "/" + cmd;
			}

			//verifica se o cmd contem a tag {playerlist} em qualquer lugar e prepara a substituição
			String match = "";
			// Only the first {tag} is read. Its name must be a config key holding a string list.
			Pattern pattern = Pattern.compile("\\{(.*?)\\}");
			Matcher matcher = pattern.matcher(cmd);
			if (matcher.find()) {
				match = matcher.group(1);
			}

			// se existir playerlist, altera o comando e procura igualdade			
			if (plugin.getConfig().contains(match) && cmd.contains("{" + match + "}")) {
				for (String play : plugin.getConfig().getStringList(match)) {
					// Each list entry replaces the tag, e.g. "/tp {player-list}" with entry
					// "Steve" blocks exactly "/tp Steve".
					String cmdp = cmd.replace("{" + match + "}", play);
					// The whole line is compared, ignoring case, so any extra argument makes it
					// differ.
					if (cmdp.equalsIgnoreCase(Executed)) {
						if (!Message.equals("")) {
							p.sendMessage(Message);
						}
						e.setCancelled(true);
						return;
					}
				}
			}
			
			//se não existir playerlist ou não usar playerlist verifica igualdade
			if (cmd.equalsIgnoreCase(Executed)) {
				if (!Message.equals("")) {
					p.sendMessage(Message);
				}
				e.setCancelled(true);
				return;
			}

		}
	}

}
