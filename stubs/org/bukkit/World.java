// Stand-in for the Bukkit API
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Player> players = new ArrayList<Player>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	public List<Player> getPlayers() {
		return players;
	}
}
