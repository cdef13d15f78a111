/*
 * Drives the plug-in end to end: before each test its static state and settings file are reset and
 * a plate of type 70 is set over type 152 at the origin. Each test loads the plug-in and acts as a
 * player through move events, damage events and commands, then reads the shown lines, the velocity
 * or the settings file.
 */
package de.calnoTo.EasyJumpPlates;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EasyJumpPlatesTest {
	/**
	 * Resolved against the working directory; deleted before each test so every test starts from
	 * the plug-in's defaults.
	 */
	private static final Path SETTINGS = Paths.get("plugins/EasyJumpPlates/settings.yml");
	private static final String USAGE = "/jumpplate [sounds|effects|reload]";
	private static final String SOUND = "sound ENDERMAN_TELEPORT volume 10.0 pitch 10.0";
	private static final String PARTICLES = "10 particles PORTAL speed 10.0";

	private PluginManager server = new PluginManager();
	private World world = new World();
	private Player player = new Player("Alex", new Location(world, 0.5, 0, 0.5, 0, 0));

	@BeforeEach
	void resetServer() throws IOException {
		// These are static, so clearing them stops one test's launch from carrying into the next.
		EasyJumpPlates.jumpedplayers.clear();
		EasyJumpPlates.jumprunnable.clear();
		Files.deleteIfExists(SETTINGS);
		// Must precede loadPlugin, since JavaPlugin.getCommand and BukkitRunnable.runTaskLater
		// reach the manager through Bukkit.
		Bukkit.setPluginManager(server);
		world.getBlockAt(0, 1, 0).setTypeId(70);
		world.getBlockAt(0, 0, 0).setTypeId(152);
	}

	/**
	 * Replaces any line for the key with "key: value" at the end, so a file holding JumpWidth: 2.0
	 * ends with JumpWidth: 3 instead.
	 */
	private void setting(String key, String value) throws IOException {
		List<String> lines = Files.exists(SETTINGS) ? Files.readAllLines(SETTINGS) : new ArrayList<String>();
		lines.removeIf(line -> line.startsWith(key + ":"));
		lines.add(key + ": " + value);
		Files.createDirectories(SETTINGS.getParent());
		Files.write(SETTINGS, lines);
	}

	private List<String> launch() throws ReflectiveOperationException {
		player.teleport(new Location(world, 0.5, 1, 0.5, 90, 0));
		server.callEvent(new PlayerMoveEvent(player));
		// The shown list is not cleared here, so callers clear it between launches to compare one
		// launch's output.
		return player.getShown();
	}

	private boolean damageCancelled(DamageCause cause) throws ReflectiveOperationException {
		EntityDamageEvent event = new EntityDamageEvent(player, cause);
		server.callEvent(event);
		return event.isCancelled();
	}

	private List<String> command(String line) {
		player.getShown().clear();
		// dispatchCommand returns false only when no command or alias matches the first word.
		assertTrue(server.dispatchCommand(player, line));
		return player.getShown();
	}

	@Test
	void enableWritesTheDefaultsAndKeepsValuesAlreadyInTheFile() throws Exception {
		setting("JumpHeight", "3.5");
		// JumpHeight stays third with 3.5 because FileConfiguration.save lays down the defaults
		// first and the file's value overwrites its entry in place.
		server.loadPlugin();
		assertEquals(Arrays.asList("JumpPlateID: 70", "BlockUnderPlate: 152", "JumpHeight: 3.5", "JumpWidth: 2.0",
				"FallDamageCooldown: 6", "UseSound: true", "UseParticleEffect: true", "UseBlockUnderPlate: true",
				"UseFallDamage: false", "Sound: ENDERMAN_TELEPORT", "ParticleEffect: PORTAL"), Files.readAllLines(SETTINGS));
	}

	@Test
	void plateOverTheBlockUnderPlateLaunchesAsTheSettingsSayAtThatLaunch() throws Exception {
		server.loadPlugin();
		assertEquals(Arrays.asList(SOUND, PARTICLES), launch());
		// Yaw 90 gives a direction x of -1 and a z near 0; the expected x is that -1 times
		// JumpWidth 2.0.
		assertEquals("(-2.00, 2.00, 0.00)", player.getVelocity().toString());
		player.getShown().clear();
		setting("Sound", "level_up");
		setting("JumpWidth", "3");
		assertEquals(Arrays.asList("sound LEVEL_UP volume 10.0 pitch 10.0", PARTICLES), launch());
		assertEquals("(-3.00, 3.00, 0.00)", player.getVelocity().toString());
	}

	@Test
	void plateOverAnotherBlockLaunchesOnlyWithoutUseBlockUnderPlate() throws Exception {
		world.getBlockAt(0, 0, 0).setTypeId(1);
		server.loadPlugin();
		assertTrue(launch().isEmpty());
		assertNull(player.getVelocity());
		setting("UseBlockUnderPlate", "false");
		assertEquals(Arrays.asList(SOUND, PARTICLES), launch());
	}

	@Test
	void fallDamageIsCancelledAfterALaunchUntilTheCooldownRunsUnlessUseFallDamage() throws Exception {
		server.loadPlugin();
		launch();
		assertTrue(damageCancelled(DamageCause.FALL));
		assertFalse(damageCancelled(DamageCause.ENTITY_ATTACK));
		// Still cancelled after 119 ticks and no longer after 120, which is FallDamageCooldown 6
		// times 20 ticks.
		server.advance(119);
		assertTrue(damageCancelled(DamageCause.FALLING_BLOCK));
		server.advance(1);
		assertFalse(damageCancelled(DamageCause.FALL));
		setting("UseFallDamage", "true");
		launch();
		assertFalse(damageCancelled(DamageCause.FALL));
	}

	@Test
	void commandRefusesAPlayerWithoutPermissionAndHelpsOneWithIt() throws Exception {
		server.loadPlugin();
		String prefix = EasyJumpPlates.getPrefix();
		// The usage line comes from Command.execute, which sends it when onCommand returns false.
		assertEquals(Arrays.asList(prefix + "Du hast keinen Zugriff auf diesen Befehl.", USAGE), command("jumpplate"));
		player.addPermission("ejp.main");
		// jumpplates is an alias from plugin.yml; no usage line follows, so onCommand returned
		// true.
		assertEquals(Arrays.asList(prefix + "/jumpplates sounds", prefix + "/jumpplates effects", prefix + "/jumpplates reload",
				prefix + "EasyJumpPlates v 1.0 by ExampleAuthor."), command("jumpplates"));
	}

	@Test
	void commandListsSoundsAndEffectsToAPlayerOrTheConsoleAndAnswersAnUnknownArgumentWithTheUsage() throws Exception {
		server.loadPlugin();
		player.setOp(true);
		assertEquals(Arrays.asList("§6Sounds: §f[click, enderman_teleport, level_up]"), command("jumpplate sounds"));
		assertEquals(Arrays.asList("§6Effects: §f[flame, heart, portal]"), command("jumpplate effects"));
		List<String> console = new ArrayList<String>();
		// A lambda serves as a console sender, whose default methods grant every permission and
		// op.
		server.dispatchCommand(console::add, "jumpplate effects");
		assertEquals(Arrays.asList("§6Effects: §f[flame, heart, portal]"), console);
		assertEquals(Arrays.asList(USAGE), command("jumpplate bogus"));
	}

	@Test
	void reloadConfirmsAndLeavesOneListenerOfEachKind() throws Exception {
		server.loadPlugin();
		player.setOp(true);
		// callEvent calls every registered listener, so a duplicate left by reload would show each
		// launch line twice.
		assertEquals(EasyJumpPlates.getPrefix() + "Die Config wurde neu geladen", command("jumpplate reload").get(0));
		player.getShown().clear();
		assertEquals(Arrays.asList(SOUND, PARTICLES), launch());
	}
}
