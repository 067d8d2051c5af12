// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	/**
	 * Bukkit takes this message as argument.
	 */
	public PlayerJoinEvent(Player player) { super(player, player.getName() + " joined the game"); }

	public void setJoinMessage(String message) { this.message = message; }
}
