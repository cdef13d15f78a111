/*
 * Handles the jumpplate command for senders who have the ejp.main permission or are operators.
 * With no arguments it prints a help list. With one argument it restarts the plugin through its
 * loader, or lists the names accepted in the settings for sounds or particle effects. In every
 * other case it returns false, so Bukkit answers with the command's usage text.
 */
package de.calnoTo.EasyJumpPlates.Commands;

import de.calnoTo.EasyJumpPlates.EasyJumpPlates;
import de.calnoTo.EasyJumpPlates.Util.EffectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EasyJumpPlateCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
						
		if(cmd.getName().equalsIgnoreCase("jumpplate")){
			// Operators pass even without the permission node; any other sender gets a denial
			// message, and the method then returns false.
			if(sender.hasPermission("ejp.main") || sender.isOp()){				
				
				if(args.length == 0){
					sender.sendMessage(EasyJumpPlates.getPrefix() + "/jumpplates sounds");
					sender.sendMessage(EasyJumpPlates.getPrefix() + "/jumpplates effects");
					sender.sendMessage(EasyJumpPlates.getPrefix() + "/jumpplates reload");
					sender.sendMessage(EasyJumpPlates.getPrefix() + "EasyJumpPlates v 1.0 by ExampleAuthor.");
					
					return true;
				}
				
				if(args.length == 1){					
					if(args[0].equalsIgnoreCase("reload")){
						try {
							// Disabling runs onDisable, which empties the jump tracking
							// collections; enabling runs onEnable again, which rewrites missing
							// settings defaults and registers the command and listeners anew.
							EasyJumpPlates.getInstance().getPluginLoader().disablePlugin(EasyJumpPlates.getInstance());
							Thread.sleep(TimeUnit.SECONDS.toSeconds(2));
							EasyJumpPlates.getInstance().getPluginLoader().enablePlugin(EasyJumpPlates.getInstance());
							
							sender.sendMessage(EasyJumpPlates.getPrefix() + "Die Config wurde neu geladen");
						} catch (Exception e) {
							sender.sendMessage(EasyJumpPlates.getPrefix() + "Fehler beim neuladen der Configs.");
						}
						return true;
					}
					
					if(args[0].equalsIgnoreCase("sounds")){
						ArrayList<String> sounds = new ArrayList<String>();
						for (Sound s : Sound.values()) {
							sounds.add(s.name().toUpperCase());
							Collections.sort(sounds, String.CASE_INSENSITIVE_ORDER);
						}

						String list = "§6Sounds: §f";
						// The break makes the body run once, so the message is the heading
						// followed by the bracketed, comma-separated list of names in lower case.
						for(String effect: list.split(", ")){
							list += sounds.toString().toLowerCase();
							break;
						}
						
						sender.sendMessage(list);
						return true;
					}				
					
					if(args[0].equalsIgnoreCase("effects")){
						ArrayList<String> effects = new ArrayList<String>();
						// The same listing as for sounds, but over EffectUtil.ParticleType, whose
						// names the ParticleEffect setting accepts.
						for (EffectUtil.ParticleType s : EffectUtil.ParticleType.values()) {
							effects.add(s.name().toUpperCase());
							Collections.sort(effects, String.CASE_INSENSITIVE_ORDER);
						}

						String list = "§6Effects: §f";
						
						for(String effect: list.split(", ")){
							list += effects.toString().toLowerCase();
							break;
						}
						
						sender.sendMessage(list);
						
						return true;
					}
				}
			}else{
				sender.sendMessage(EasyJumpPlates.getPrefix() + "Du hast keinen Zugriff auf diesen Befehl.");
			}
		}
		
		// Reached for unknown or extra arguments and after a denied sender.
		return false;
	}

}
