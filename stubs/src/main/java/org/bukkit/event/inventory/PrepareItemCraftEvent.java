// Stand-in for Bukkit's PrepareItemCraftEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;

/**
 * Lacks Bukkit's getRecipe and isRepair.
 */
public class PrepareItemCraftEvent {
	private CraftingInventory inventory;

	public PrepareItemCraftEvent(CraftingInventory inventory){
		this.inventory = inventory;
	}

	public CraftingInventory getInventory(){
		return inventory;
	}
}
