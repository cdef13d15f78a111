// Stand-in for the Bukkit API
package org.bukkit.command;

// the console has every right
public interface CommandSender {
	void sendMessage(String message);

	default boolean hasPermission(String permission) {
		return true;
	}

	default boolean isOp() {
		return true;
	}
}
