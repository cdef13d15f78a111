// Stand-in for the Bukkit API
package org.bukkit;

public enum Sound {
	/**
	 * Only three sounds here; Bukkit's Sound has many more.
	 */
	ENDERMAN_TELEPORT, CLICK, LEVEL_UP
}
