// Stand-in for the Bukkit API
package org.bukkit;

public enum Material {
	/**
	 * Only two materials here; Bukkit's Material has many more.
	 */
	STONE_PLATE(70), REDSTONE_BLOCK(152);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
