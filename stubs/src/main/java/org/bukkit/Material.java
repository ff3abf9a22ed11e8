// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Only these constants exist here, unlike Bukkit's full list.
	 */
	AIR, PAPER, NAME_TAG, DIAMOND_SWORD, IRON_SWORD, BOW;

	public static Material getMaterial(String name){
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
