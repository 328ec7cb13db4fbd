/* Stand-in for Bukkit's CommandSender: who types a command */
package org.bukkit.command;

public interface CommandSender {
	String getName();

	boolean hasPermission(String name);

	void sendMessage(String message);
}
