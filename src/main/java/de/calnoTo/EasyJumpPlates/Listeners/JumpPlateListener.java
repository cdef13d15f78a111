/*
 * Launches players who stand on the configured jump plate block, and can also require a configured
 * block directly beneath it. It then plays the configured sound and particle effect. While fall
 * damage is disabled, it adds the player's name to EasyJumpPlates.jumpedplayers and schedules a
 * task that removes it; this is the window in which FallDamageListener cancels fall damage. Each
 * setting lookup re-reads settings.yml through getSettings().
 */
package de.calnoTo.EasyJumpPlates.Listeners;

import de.calnoTo.EasyJumpPlates.EasyJumpPlates;
import de.calnoTo.EasyJumpPlates.Util.EffectUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class JumpPlateListener implements Listener{

	@SuppressWarnings("static-access")
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		
		if (player instanceof Player) {
			int plateid = EasyJumpPlates.getSettings().getJumpPlateID();		
			int blockunderplate = 0;
						
			if(EasyJumpPlates.getSettings().useBlockUnderPlate()){
				blockunderplate = EasyJumpPlates.getSettings().getBlockUnderPlate();
				
				// getRelative(0, 0, 0) is the block at the player's feet, where a pressure plate
				// takes up space; the block one below is then compared with BlockUnderPlate by
				// numeric type ID.
				if (player.getLocation().getBlock().getRelative(0, 0, 0).getTypeId() == plateid) {
					if (player.getLocation().getBlock().getRelative(0, -1, 0).getTypeId() == blockunderplate) {						
						// The look direction gets its Y replaced by JumpHeight, and the whole
						// vector is then scaled by JumpWidth, so height is scaled too. With the
						// defaults 1.0 and 2.0, the upward speed becomes 2.0 and the horizontal
						// components double.
						player.setVelocity(player.getLocation().getDirection().setY(EasyJumpPlates.getSettings().getJumpHeight()).multiply(EasyJumpPlates.getSettings().getJumpWidth()));
												
						if(!EasyJumpPlates.getSettings().useFallDamage()){
							// A player already tracked is not rescheduled, so the protection
							// window counts from the first launch; the default of 6 seconds gives
							// a 120-tick delay.
							if(!EasyJumpPlates.jumpedplayers.contains(player.getName())){
								EasyJumpPlates.jumpedplayers.add(player.getName());
								EasyJumpPlates.jumprunnable.put(player.getName(), new BukkitRunnable(){
		        					public void run(){
		        						EasyJumpPlates.jumpedplayers.remove(player.getName());
		        						EasyJumpPlates.jumprunnable.remove(player.getName());
		        					}
		        				});
								EasyJumpPlates.jumprunnable.get(player.getName()).runTaskLater(EasyJumpPlates.getInstance(), EasyJumpPlates.getSettings().getFallDamageCooldown());
							}
						}
						
						if(EasyJumpPlates.getSettings().useSound()){
							// Played only to this player, at eye level, with volume 10 and pitch
							// 10.
							player.playSound(player.getEyeLocation(), EasyJumpPlates.getSettings().getSound(), 10, 10);
						}	
						
						if(EasyJumpPlates.getSettings().useParticleEffect()){
							new EffectUtil(EasyJumpPlates.getSettings().getParticleEffect(), 10.0, 10, 3.0).sendToLocation(player.getLocation());							
						}
					}
				}
			}else{	
				// The same launch, tracking, sound and effect steps as above, without the check on
				// the block below.
				if (player.getLocation().getBlock().getRelative(0, 0, 0).getTypeId() == plateid) {								
						player.setVelocity(player.getLocation().getDirection().setY(EasyJumpPlates.getSettings().getJumpHeight()).multiply(EasyJumpPlates.getSettings().getJumpWidth()));
						
						if(!EasyJumpPlates.getSettings().useFallDamage()){
							if(!EasyJumpPlates.jumpedplayers.contains(player.getName())){
								EasyJumpPlates.jumpedplayers.add(player.getName());
								EasyJumpPlates.jumprunnable.put(player.getName(), new BukkitRunnable(){
		        					public void run(){
		        						EasyJumpPlates.jumpedplayers.remove(player.getName());
		        						EasyJumpPlates.jumprunnable.remove(player.getName());
		        					}
		        				});
								EasyJumpPlates.jumprunnable.get(player.getName()).runTaskLater(EasyJumpPlates.getInstance(), EasyJumpPlates.getSettings().getFallDamageCooldown());
							}
						}
						
						if(EasyJumpPlates.getSettings().useSound())
							player.playSound(player.getEyeLocation(), EasyJumpPlates.getSettings().getSound(), 10, 10);
						
						if(EasyJumpPlates.getSettings().useParticleEffect()){
							new EffectUtil(EasyJumpPlates.getSettings().getParticleEffect(), 10.0, 10, 3.0).sendToLocation(player.getLocation());							
						}
				}
			}
		}
	}
}
