// Stand-in for Bukkit's CommandSender: the console holds every permission, players none.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean hasPermission(String name) {
		return !(this instanceof org.bukkit.entity.Player);
	}
}
