/*
 * Replaces the server's join, first-join and quit messages with templates read from the plugin
 * config, and handles a command that reloads that config. onEnable writes the default config if
 * needed and registers this object as its own event listener. Each handler checks a status flag
 * for its event, clears the event's own message and broadcasts the template instead. replaceVars
 * fills in placeholders and colour codes for every message, and the command handler also sends its
 * prefixed config messages through it.
 */
package me.belleTia.herojoin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
    public void onEnable() {
    	saveDefaultConfig();
		System.out.println(ChatColor.WHITE + "Using Permissions!");
		Bukkit.getPluginManager().registerEvents(this, this);
    }
    
    /**
     * Stays null in the shown code, since the handlers and the command each declare their own
     * local p; it is read only for the console reload message.
     */
    Player p = null;
    
    /**
     * HIGHEST runs after lower-priority listeners, so this handler's message change comes late
     * among them.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
	void Join(PlayerJoinEvent je) {
		Player p = je.getPlayer();
		
		// A player the server has no saved data for counts as joining for the first time and gets
		// FirstJoinMessage.
		if(!(p.hasPlayedBefore())) {
			if(this.getConfig().getBoolean("FirstJoinMessageStatus")) {
					je.setJoinMessage("");
					Bukkit.broadcastMessage(replaceVars(this.getConfig().getString("FirstJoinMessage"), p));
			}
		} else {
			if(this.getConfig().getBoolean("JoinMessageStatus")) {
				je.setJoinMessage("");
				Bukkit.broadcastMessage(replaceVars(this.getConfig().getString("JoinMessage"), p));
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	void Leave(PlayerQuitEvent qe) {
		Player p = qe.getPlayer();
		if(this.getConfig().getBoolean("QuitMessageStatus")) {
			qe.setQuitMessage("");
			Bukkit.broadcastMessage(replaceVars(this.getConfig().getString("QuitMessage"), p));
		}
	}
	
	public String replaceVars(String s, Player p) {
		String r = s;
		
		DateFormat dateFormat = new SimpleDateFormat("HH:mm");
		Date date = new Date();
		// Colons become bars, so 14:05 is inserted as 14|05.
		String datetime = dateFormat.format(date).replace(":", "|");
		
		@SuppressWarnings("deprecation")
		int countoffline = Bukkit.getOfflinePlayers().length;
		
		r = r.replace("{online}", String.valueOf(Bukkit.getOnlinePlayers().length)); 
		r = r.replace("{max}", String.valueOf(Bukkit.getMaxPlayers()));
		
		// Player placeholders are only available when a player is given (not for the console)
		if(p != null) {
			r = r.replace("{player}", p.getName());
			r = r.replace("{displayname}", p.getDisplayName());
			r = r.replace("{name}", p.getName());
		}
		r = r.replace("{time}", datetime);
		r = r.replace("{counter}", Integer.toString(countoffline));
		
		// Runs after substitution, so & codes become colours whether they come from the template
		// or from a player's name.
		r = ChatColor.translateAlternateColorCodes('&', r);
		
		return r;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// String.valueOf turns a missing Prefix into the text "null".
		String Prefix = String.valueOf(this.getConfig().getString("Prefix"));
		
		if(cmd.getName().equalsIgnoreCase("herojoin")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("herojoin.edit")) {
					if(args.length >= 1) {
						if(args[0].equalsIgnoreCase("reload")) {
							reloadConfig();
							p.sendMessage(replaceVars(Prefix + this.getConfig().getString("ReloadMessage"), p));
							Bukkit.getConsoleSender().sendMessage(replaceVars(Prefix + this.getConfig().getString("ReloadMessage"), p));
							return true;
						} else {
							p.sendMessage(replaceVars(Prefix + this.getConfig().getString("FailArgument"), p));
							return true;
						}
					} else {
						p.sendMessage(replaceVars(Prefix + this.getConfig().getString("SyntaxError"), p));
						return true;						
					}
				} else {
					p.sendMessage(replaceVars(Prefix + this.getConfig().getString("PermError"), p));
					return true;
				}
			} else if(sender instanceof ConsoleCommandSender) {
				// Console input other than reload falls through to return false, which makes
				// Bukkit reply with the command's usage text.
				if(args.length >= 1) {
					if(args[0].equalsIgnoreCase("reload")) {
						reloadConfig();
						// this.p is the null field, so the player placeholders stay as written in
						// this message.
						Bukkit.getConsoleSender().sendMessage(this.replaceVars(Prefix + this.getConfig().getString("ReloadMessage"), this.p));
						return true;
					}
				}
			}
		} return false;
	}
}
