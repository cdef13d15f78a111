// Does the server's part for the Bukkit API stand-in: loads the plug-in, takes a player's actions.
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		PluginManager server = new PluginManager();
		Bukkit.setPluginManager(server);
		server.loadPlugin();
		World world = new World();
		Player player = new Player("Steve", new Location(world, 0.5, 0, 0.5, 0, 0));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split("\\s+");
			Vector velocity = player.getVelocity();
			try {
				if (line.startsWith("/")) {
					if (!server.dispatchCommand(player, line.substring(1))) {
						System.out.println("Unknown command: " + words[0]);
					}
				} else if (words[0].equals("console")) {
					server.dispatchCommand(message -> System.out.println("  console: " + message), line.substring(8));
				} else if (words[0].equals("block")) {
					world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setTypeId(Integer.parseInt(words[4]));
				} else if (words[0].equals("move")) {
					player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
							Float.parseFloat(words[4]), Float.parseFloat(words[5])));
					server.callEvent(new PlayerMoveEvent(player));
				} else if (words[0].equals("damage")) {
					EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[1].toUpperCase()));
					server.callEvent(event);
					System.out.println(event.isCancelled() ? "damage cancelled" : "damage taken");
				} else if (words[0].equals("wait")) {
					server.advance(Long.parseLong(words[1]));
				} else if (words[0].matches("op|deop")) {
					player.setOp(words[0].equals("op"));
				} else if (!line.isEmpty()) {
					System.out.println("Not understood: " + line);
				}
			} catch (Exception e) {
				System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
			}
			for (String shown : player.getShown()) {
				System.out.println("  " + shown);
			}
			player.getShown().clear();
			if (words[0].equals("move")) {
				System.out.println(player.getVelocity() == velocity ? "  no velocity given" : "  velocity " + player.getVelocity());
			}
		}
	}
}
