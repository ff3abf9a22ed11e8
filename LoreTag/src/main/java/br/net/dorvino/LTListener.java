/*
 * When the first grid slot holds the result's material, the result becomes a copy of that item
 * whose lore is the display names of the other filled slots in slot order, with an empty line for
 * each unnamed one.
 */
package br.net.dorvino;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LTListener implements Listener {

	@EventHandler
	public void onPrepareCraft(PrepareItemCraftEvent e) {
		CraftingInventory inv = e.getInventory();
		ItemStack[] grid = inv.getMatrix();
		// LoreTag's recipes hold the item in the first slot and give a plain new one of its material
		if (grid[0] == null || inv.getResult() == null || grid[0].getType() != inv.getResult().getType())
			return;

		List<String> lore = new ArrayList<String>();
		for (int i=1;i<grid.length;i++){
			if (grid[i] != null){
				ItemMeta tag = grid[i].getItemMeta();
				lore.add(tag.hasDisplayName() ? tag.getDisplayName() : "");
			}
		}

		// Cloning keeps the first item's meta, such as its name; any lore it had is replaced, not
		// appended.
		ItemStack item = grid[0].clone();
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setResult(item);
	}

}
