/*
 * Sends one particle type to every player in the location's world who is within range of that
 * location, with speed, amount and range fixed when the object is built.
 */
package de.calnoTo.EasyJumpPlates.Util;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * 
 * Shows particles of one type to every player near a location.
 * 
 */

public class EffectUtil {

	public enum ParticleType {
		PORTAL(Effect.PORTAL), FLAME(Effect.FLAME), HEART(Effect.HEART);
		
		private Effect effect;
		
		ParticleType(Effect effect) {
			this.effect = effect;
		}
	}
	
	private ParticleType type;
	private double speed;
	private int amount;
	private double range;
	
	public EffectUtil(ParticleType type, double speed, int amount, double range) {
		this.type = type;
		this.speed = speed;
		this.amount = amount;
		this.range = range;
	}
	
	public void sendToLocation(Location location) {
		for(Player player : location.getWorld().getPlayers()){
			if(player.getLocation().distance(location) <= range){
				// The radius argument is the range truncated toward zero, so a range of 2.9 gives
				// 2; the offsets, id and data are all zero.
				player.spigot().playEffect(location, type.effect, 0, 0, 0, 0, 0, (float) speed, amount, (int) range);
			}
		}
	}
}
