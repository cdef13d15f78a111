/*
 * Reads and writes plugins/EasyJumpPlates/settings.yml, a path relative to the server's working
 * directory. Each instance loads the file once when it is created, and the getters read from that
 * snapshot. loadDefaultConfig creates the file if it is absent and fills in any missing keys.
 */
package de.calnoTo.EasyJumpPlates.Util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsConfig {
	File file = new File("plugins/EasyJumpPlates", "settings.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void loadDefaultConfig() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Block types are stored as numeric legacy IDs, which JumpPlateListener compares against
		// getTypeId().
		cfg.addDefault("JumpPlateID", Material.STONE_PLATE.getId());
		cfg.addDefault("BlockUnderPlate", Material.REDSTONE_BLOCK.getId());
		cfg.addDefault("JumpHeight", 1.0);
		cfg.addDefault("JumpWidth", 2.0);
		cfg.addDefault("FallDamageCooldown", 6);
		cfg.addDefault("UseSound", true);
		cfg.addDefault("UseParticleEffect", true);
		cfg.addDefault("UseBlockUnderPlate", true);
		cfg.addDefault("UseFallDamage", false);
		cfg.addDefault("Sound", Sound.ENDERMAN_TELEPORT.name());
		cfg.addDefault("ParticleEffect", EffectUtil.ParticleType.PORTAL.name());
		
		// With copyDefaults on, save writes defaults only for keys absent from the file and leaves
		// values already set untouched.
		cfg.options().copyDefaults(true);
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean useFallDamage() {
		return cfg.getBoolean("UseFallDamage");
	}
	
	public boolean useBlockUnderPlate() {
		return cfg.getBoolean("UseBlockUnderPlate");
	}
	
	public double getJumpHeight() {
		return cfg.getDouble("JumpHeight");
	}
	
	public double getJumpWidth() {
		return cfg.getDouble("JumpWidth");
	}
	
	public int getJumpPlateID() {
		return cfg.getInt("JumpPlateID");
	}
	
	public int getBlockUnderPlate() {
		return cfg.getInt("BlockUnderPlate");
	}
	
	public boolean useParticleEffect() {
		return cfg.getBoolean("UseParticleEffect");
	}
	
	public boolean useSound() {
		return cfg.getBoolean("UseSound");
	}
	
	// configured in seconds, returned in ticks
	public int getFallDamageCooldown() {
		// Multiplied by 20 because the scheduler runs 20 ticks per second, so 6 becomes 120.
		return cfg.getInt("FallDamageCooldown") * 20;
	}
	
	public Sound getSound() {
		// Upper-casing lets the file hold names in any case. A name that matches no constant makes
		// valueOf throw IllegalArgumentException, which reaches the move handler.
		return Sound.valueOf(cfg.getString("Sound").toUpperCase());
	}
	
	public EffectUtil.ParticleType getParticleEffect() {
		return EffectUtil.ParticleType.valueOf(cfg.getString("ParticleEffect").toUpperCase());
	}
}
