/*
 * Serves as the plugin entry point: on enable it stores the server, description, plugin manager
 * and instance in static fields that Commands reads, registers an LTListener and the LoreTag
 * command executor, then builds crafting recipes from config.yml. For each material name in the
 * config's item-list, six shaped recipes are added, each needing that material in the top-left
 * slot plus one to six tag items and giving back one of that material. The tag item is NAME_TAG,
 * or PAPER when the Bukkit version string contains 1.5.2. Any exception while enabling is printed
 * and the plugin disables itself.
 */
package br.net.dorvino;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LoreTag extends JavaPlugin {
	public static Server serv;
	public static PluginDescriptionFile pdf;
	public static PluginManager pm;
	public static LoreTag plugin;
	/**
	 * Material name used for the 't' ingredient; it must be settled before addRecipes runs.
	 */
	private String tagItem = "NAME_TAG";

	@Override
	public void onEnable() {
		try {
			// The static references are assigned first because the catch block's message also
			// reads pdf.
			plugin = this;
			serv = getServer();
			pdf = getDescription();
			pm = serv.getPluginManager();

			pm.registerEvents(new LTListener(), this);
			getCommand("LoreTag").setExecutor(new Commands());

			//Bukkit 1.5.2
			if (Bukkit.getBukkitVersion().contains("1.5.2")){
				tagItem = "PAPER";
			}
			// Runs after tagItem is chosen so every recipe uses the ingredient for this server
			// version.
			addRecipes();

			Logger.sucess(pdf.getFullName() + " enabled.");
		}catch (Exception e){
			e.printStackTrace();
			Logger.severe("Error enabling "+pdf.getFullName() + ", plugin will shut down.");			
			super.setEnabled(false);
		}

	}

	private void addRecipes() throws FileNotFoundException, IOException, InvalidConfigurationException{
		// Paths are built relative to the working directory; saveResource copies the bundled
		// config.yml only when the file is absent, so an edited file is kept.
		File pluginFolder = new File("plugins" + File.separator + "LoreTag");
		File recipesFile = new File("plugins" + File.separator + "LoreTag" + File.separator + "config.yml");			
		if (!pluginFolder.exists())
			pluginFolder.mkdir();
		if (!recipesFile.exists())
			saveResource("config.yml", false);

		this.getConfig().load(recipesFile);
		// Each listed name goes to all six builders, so an unknown name logs the same warning six
		// times.
		for (String item:this.getConfig().getStringList("item-list")) {
			setRecipe1(item);
			setRecipe2(item);
			setRecipe3(item);
			setRecipe4(item);
			setRecipe5(item);
			setRecipe6(item);
		}
	}

	@Override
	public void onDisable() {
		Logger.severe(pdf.getFullName() + " disabled.");
	}

	@SuppressWarnings("deprecation")
	private void setRecipe1(String item){
		if (Material.getMaterial(item) != null){
		    // The output stack is one of the listed material, and its type also serves as the 'i'
		    // ingredient.
		    ItemStack sitem = new ItemStack(Material.getMaterial(item));
			ShapedRecipe ritem = new ShapedRecipe(sitem);
			ritem.shape("ita","aaa","aaa");
			ritem.setIngredient('t', Material.getMaterial(tagItem));
			ritem.setIngredient('i', sitem.getType());
			serv.addRecipe(ritem);
		}else{
			Logger.warning("Invalid item: " + item);
		}
	}

	@SuppressWarnings("deprecation")
	private void setRecipe2(String item){
		if (Material.getMaterial(item) != null){
			ItemStack sitem = new ItemStack(Material.getMaterial(item));
			ShapedRecipe ritem = new ShapedRecipe(sitem);
			ritem.shape("ita","ata","aaa");
			ritem.setIngredient('t', Material.getMaterial(tagItem));
			ritem.setIngredient('i', sitem.getType());
			serv.addRecipe(ritem);
		}else{
			Logger.warning("Invalid item: " + item);
		}
	}

	@SuppressWarnings("deprecation")
	private void setRecipe3(String item){
		if (Material.getMaterial(item) != null){
			ItemStack sitem = new ItemStack(Material.getMaterial(item));
			ShapedRecipe ritem = new ShapedRecipe(sitem);
			ritem.shape("ita","ata","ata");
			ritem.setIngredient('t', Material.getMaterial(tagItem));
			ritem.setIngredient('i', sitem.getType());
			serv.addRecipe(ritem);
		}else{
			Logger.warning("Invalid item: " + item);
		}
	}

	@SuppressWarnings("deprecation")
	private void setRecipe4(String item){
		if (Material.getMaterial(item) != null){
			ItemStack sitem = new ItemStack(Material.getMaterial(item));
			ShapedRecipe ritem = new ShapedRecipe(sitem);
			ritem.shape("itt","ata","ata");
			ritem.setIngredient('t', Material.getMaterial(tagItem));
			ritem.setIngredient('i', sitem.getType());
			serv.addRecipe(ritem);
		}else{
			Logger.warning("Invalid item: " + item);
		}
	}

	@SuppressWarnings("deprecation")
	private void setRecipe5(String item){
		if (Material.getMaterial(item) != null){
			ItemStack sitem = new ItemStack(Material.getMaterial(item));
			ShapedRecipe ritem = new ShapedRecipe(sitem);
			ritem.shape("itt","att","ata");
			ritem.setIngredient('t', Material.getMaterial(tagItem));
			ritem.setIngredient('i', sitem.getType());
			serv.addRecipe(ritem);
		}else{
			Logger.warning("Invalid item: " + item);
		}
	}

	@SuppressWarnings("deprecation")
	private void setRecipe6(String item){
		if (Material.getMaterial(item) != null){
			ItemStack sitem = new ItemStack(Material.getMaterial(item));
			ShapedRecipe ritem = new ShapedRecipe(sitem);
			ritem.shape("itt","att","att");
			ritem.setIngredient('t', Material.getMaterial(tagItem));
			ritem.setIngredient('i', sitem.getType());
			serv.addRecipe(ritem);
		}else{
			Logger.warning("Invalid item: " + item);
		}
	}
}
