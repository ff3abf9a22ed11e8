// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private ItemMeta meta;

	public ItemStack(Material type){
		this.type = type;
		if (type != Material.AIR)
			meta = new ItemMeta();
	}

	public Material getType(){
		return type;
	}

	public ItemMeta getItemMeta(){
		return meta == null ? null : meta.clone();
	}

	public void setItemMeta(ItemMeta meta){
		// A null meta throws here; Bukkit accepts null and clears the meta.
		this.meta = meta.clone();
	}

	@Override
	public ItemStack clone(){
		ItemStack item = new ItemStack(type);
		item.meta = getItemMeta();
		return item;
	}

	@Override
	public String toString(){
		return meta == null ? type.toString() : type + " name=" + meta.getDisplayName() + " lore=" + meta.getLore();
	}
}
