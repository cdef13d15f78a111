/*
 * Cancels fall and falling-block damage to players whose names are in
 * EasyJumpPlates.jumpedplayers, but only while the UseFallDamage setting is false; when it is
 * true, all damage passes through.
 */
package de.calnoTo.EasyJumpPlates.Listeners;

import de.calnoTo.EasyJumpPlates.EasyJumpPlates;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * 
 * Listening at the FallDamage and cancelled the falldamage.
 * 
 */

public class FallDamageListener implements Listener{

	@SuppressWarnings("static-access")
	@EventHandler
	public void onFallDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			if(e.getEntity() == null)
				return;
			
			Player player = (Player) e.getEntity();
			
			if(!EasyJumpPlates.getSettings().useFallDamage()){
				if(e.getCause() == EntityDamageEvent.DamageCause.FALL || e.getCause() == EntityDamageEvent.DamageCause.FALLING_BLOCK){
					// A name is present only from a jump plate launch until its cooldown task
					// runs.
					if(EasyJumpPlates.jumpedplayers.contains(player.getName())){
						e.setCancelled(true);
					}
				}				
			}	
		}
	}
}
