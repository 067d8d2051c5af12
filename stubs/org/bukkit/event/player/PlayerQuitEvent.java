// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	/**
	 * Bukkit takes this message as argument.
	 */
	public PlayerQuitEvent(Player player) { super(player, player.getName() + " left the game"); }

	public void setQuitMessage(String message) { this.message = message; }
}
