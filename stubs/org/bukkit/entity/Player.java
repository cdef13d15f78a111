// Stand-in for the Bukkit API
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private Location location;
	private Vector velocity;
	private final List<String> shown = new ArrayList<String>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		location.getWorld().getPlayers().add(this);
	}

	public String getName() {
		return name;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	// plugin.yml declares no permission, so ops have them all
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Records into shown instead of sending; playSound and playEffect add text lines there too,
	 * unlike Bukkit, which sends to the client.
	 */
	public void sendMessage(String message) {
		shown.add(message);
	}

	public List<String> getShown() {
		return shown;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public Location getEyeLocation() {
		return location.add(0, 1.62, 0);
	}

	/**
	 * Null until setVelocity, unlike Bukkit, which always returns a vector.
	 */
	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		shown.add("sound " + sound + " volume " + volume + " pitch " + pitch);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			shown.add(particleCount + " particles " + effect + " speed " + speed);
		}
	}
}
