/* Stand-in for Bukkit's Material: the blocks and items that the plugin meets, with their numeric ids */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GLASS(20), WOOL(35),
	GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	// null for an id that is no material here
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
