// Stand-in for Bukkit's ShapedRecipe; a key with no ingredient is an empty slot.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private ItemStack result;
	private String[] rows;
	private Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result){
		this.result = result;
	}

	public void shape(String... rows){
		this.rows = rows;
	}

	public void setIngredient(char key, Material m){
		ingredients.put(key, m);
	}

	public ItemStack getResult(){
		return result;
	}

	/**
	 * Only a full 3x3 shape at fixed slots matches here; Bukkit's shapes can be smaller and shift.
	 */
	public boolean matches(ItemStack[] grid){
		for (int i=0;i<9;i++){
			ItemStack slot = grid[i];
			if (ingredients.get(rows[i / 3].charAt(i % 3)) != (slot == null ? null : slot.getType()))
				return false;
		}
		return true;
	}
}
