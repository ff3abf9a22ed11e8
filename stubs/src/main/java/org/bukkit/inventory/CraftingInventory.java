// Stand-in for Bukkit's CraftingInventory.
package org.bukkit.inventory;

public class CraftingInventory {
	private ItemStack[] matrix;
	private ItemStack result;

	public CraftingInventory(ItemStack[] matrix, ItemStack result){
		this.matrix = matrix;
		this.result = result;
	}

	/**
	 * The live array is returned here; Bukkit returns a fresh array.
	 */
	public ItemStack[] getMatrix(){
		return matrix;
	}

	public ItemStack getResult(){
		return result;
	}

	public void setResult(ItemStack result){
		this.result = result;
	}
}
