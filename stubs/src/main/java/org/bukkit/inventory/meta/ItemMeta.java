// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private String name;
	private List<String> lore;

	/**
	 * An empty name counts as set here; Bukkit reports false for it.
	 */
	public boolean hasDisplayName(){
		return name != null;
	}

	public String getDisplayName(){
		return name;
	}

	public void setDisplayName(String name){
		this.name = name;
	}

	public List<String> getLore(){
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore){
		this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
	}

	@Override
	public ItemMeta clone(){
		ItemMeta meta = new ItemMeta();
		meta.name = name;
		meta.setLore(lore);
		return meta;
	}
}
