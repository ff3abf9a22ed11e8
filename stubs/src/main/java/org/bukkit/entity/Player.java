// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * A concrete class here, whereas Bukkit's Player is an interface.
 */
public class Player extends CommandSender implements OfflinePlayer {
	private ItemStack hand;

	public Player(String name, boolean op){
		super(name, op);
		setItemInHand(null);
	}

	public ItemStack getItemInHand(){
		return hand;
	}

	public void setItemInHand(ItemStack item){
		hand = item == null ? new ItemStack(Material.AIR) : item;
	}
}
