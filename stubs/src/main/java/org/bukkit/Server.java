// Stand-in for the Bukkit server: loads plug-ins, runs commands and crafting.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final CommandSender console = new CommandSender("Console", true);
	private PluginManager pm = new PluginManager();
	private List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private Map<String, Player> players = new HashMap<String, Player>();

	/**
	 * Each new Server replaces Bukkit's static server, which Bukkit allows to be set only once.
	 */
	public Server(){
		Bukkit.server = this;
		new File("plugins").mkdir();
	}

	public PluginManager getPluginManager(){
		return pm;
	}

	public void addRecipe(ShapedRecipe recipe){
		recipes.add(recipe);
	}

	List<String> ops(){
		try {
			return Files.readAllLines(Paths.get("ops.txt"));
		} catch (IOException e){
			return new ArrayList<String>();
		}
	}

	/**
	 * Any name gets a player here, made on the first call with operator status from ops.txt;
	 * Bukkit gives null for players not online.
	 */
	public Player getPlayer(String name){
		return players.computeIfAbsent(name, n -> new Player(n, ops().contains(n)));
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		pm.enablePlugin(plugin);
	}

	/**
	 * Player lines fire the preprocess event here and stop if it is cancelled; Bukkit's
	 * dispatchCommand fires no such event.
	 */
	public void dispatch(CommandSender sender, String line){
		if (sender instanceof Player){
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent((Player) sender, line);
			pm.callEvent(e);
			if (e.isCancelled())
				return;
		}
		String[] words = line.replaceFirst("^/", "").split(" ");
		for (JavaPlugin p : plugins){
			Command cmd = p.getCommand(words[0]);
			if (p.isEnabled() && cmd != null){
				cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	public void craft(Player player, ItemStack... grid){
		for (ShapedRecipe r : recipes){
			if (r.matches(grid)){
				CraftingInventory inv = new CraftingInventory(grid, r.getResult().clone());
				pm.callEvent(new PrepareItemCraftEvent(inv));
				player.setItemInHand(inv.getResult());
				return;
			}
		}
		player.sendMessage("No recipe.");
	}

	public static ItemStack item(String s){
		if (s.equals("-"))
			return null;
		String[] parts = s.split("=", 2);
		ItemStack item = new ItemStack(Material.valueOf(parts[0]));
		if (parts.length > 1){
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(parts[1].replace('_', ' '));
			item.setItemMeta(meta);
		}
		return item;
	}

	public static void main(String[] args) throws Exception {
		Server s = new Server();
		for (String jar : args)
			s.load(new URLClassLoader(new URL[]{ new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String line = in.nextLine();
			if (!line.matches("\\S+ (/|hold |craft ).*")){
				s.dispatch(s.console, line);
				continue;
			}
			String[] w = line.split(" ", 3);
			Player p = s.getPlayer(w[0]);
			if (w[1].equals("hold"))
				p.setItemInHand(item(w[2]));
			else if (w[1].equals("craft"))
				s.craft(p, Arrays.stream(w[2].split(" ")).map(Server::item).toArray(ItemStack[]::new));
			else
				s.dispatch(p, line.substring(w[0].length() + 1));
			System.out.println(p.getName() + " holds " + p.getItemInHand());
		}
		for (JavaPlugin p : s.plugins)
			s.pm.disablePlugin(p);
	}
}
