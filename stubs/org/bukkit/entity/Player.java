// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private String name;
	private boolean playedBefore, op;

	public Player(String name, boolean playedBefore, boolean op) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.op = op;
	}

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	public boolean hasPlayedBefore() { return playedBefore; }

	/**
	 * Any permission is granted exactly when the player is op; Bukkit checks the named node.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
