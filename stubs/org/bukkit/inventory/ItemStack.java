/* Stand-in for Bukkit's ItemStack: the item that a player holds */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	public int getTypeId() {
		return type.getId();
	}
}
