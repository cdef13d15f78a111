/*
 * Plugin entry point. On enable it stores the singleton, writes the config and settings defaults,
 * and registers the command executor and both listeners. It also holds the static player-name
 * state through which the jump and fall-damage listeners coordinate.
 */
package de.calnoTo.EasyJumpPlates;

import de.calnoTo.EasyJumpPlates.Commands.EasyJumpPlateCommand;
import de.calnoTo.EasyJumpPlates.Listeners.FallDamageListener;
import de.calnoTo.EasyJumpPlates.Listeners.JumpPlateListener;
import de.calnoTo.EasyJumpPlates.Util.SettingsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class EasyJumpPlates extends JavaPlugin {

	private static StringBuilder prefix = new StringBuilder("§6[EasyJumpPlates] §7"); 
	private static EasyJumpPlates instance;
	
	/**
	 * Holds the names of players launched while fall damage is off; FallDamageListener cancels
	 * their fall damage until the scheduled task removes the name.
	 */
	public static List<String> jumpedplayers = new ArrayList<String>();
	/**
	 * One pending cooldown task per player name; a name is added here together with jumpedplayers
	 * and both are removed by the same task, or cleared on disable.
	 */
	public static Map<String, BukkitRunnable> jumprunnable = new HashMap<String, BukkitRunnable>();
	
	public void onEnable() {
		// Set first because the listener registration below, and later the command and listeners,
		// reach the plugin through getInstance().
		instance = this;
		
		SettingsConfig settings = new SettingsConfig();		
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		settings.loadDefaultConfig();
		
		getCommand("jumpplate").setExecutor(new EasyJumpPlateCommand());
		
		Bukkit.getPluginManager().registerEvents(new FallDamageListener(), EasyJumpPlates.getInstance());
		Bukkit.getPluginManager().registerEvents(new JumpPlateListener(), EasyJumpPlates.getInstance());		
	}
	
	public void onDisable() {
		jumpedplayers.clear();
		jumprunnable.clear();
	}

	public static String getPrefix() {
		return prefix.toString();
	}
	
	public static EasyJumpPlates getInstance() {
		return instance;
	}
	
	/**
	 * Each call builds a fresh SettingsConfig, which reads settings.yml from disk, so edits to the
	 * file apply on the next event without a reload.
	 */
	public static SettingsConfig getSettings() {
		return new SettingsConfig();
	}
}
