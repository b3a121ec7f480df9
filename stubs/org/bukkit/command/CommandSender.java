// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	/**
	 * Players get no permission.
	 */
	default boolean hasPermission(String name) { return !(this instanceof org.bukkit.entity.Player); }
}
