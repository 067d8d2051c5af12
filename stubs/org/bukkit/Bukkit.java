// Bukkit stand-in: the server, fed "NAME op|joins|quits|COMMAND ARGS..." lines on standard input.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	static Map<String, Player> online = new HashMap<>();
	static Set<String> joined = new HashSet<>(), ops = new HashSet<>();
	static List<Listener> listeners = new ArrayList<>();
	static ConsoleCommandSender console = System.out::println;

	public interface PluginManager {
		void registerEvents(Listener listener, JavaPlugin plugin);
	}

	public static PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }

	/**
	 * Bukkit also sends broadcasts to every online player; this only prints to the console.
	 */
	public static void broadcastMessage(String message) { console.sendMessage(message); }

	public static Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }

	public static String[] getOfflinePlayers() { return joined.toArray(new String[0]); }

	/**
	 * A fixed value; Bukkit returns the server's configured limit.
	 */
	public static int getMaxPlayers() { return 20; }

	public static ConsoleCommandSender getConsoleSender() { return console; }

	static void call(PlayerEvent event) throws Exception {
		// Handler priority is ignored here, unlike Bukkit's event dispatch.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getDeclaredMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
		if (!event.getMessage().isEmpty()) broadcastMessage(event.getMessage());
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			String name = words[0], action = words[1];
			if (action.equals("op")) ops.add(name);
			else if (action.equals("joins")) {
				online.put(name, new Player(name, !joined.add(name), ops.contains(name)));
				call(new PlayerJoinEvent(online.get(name)));
			} else if (action.equals("quits")) {
				call(new PlayerQuitEvent(online.get(name)));
				online.remove(name);
			} else {
				CommandSender sender = online.containsKey(name) ? online.get(name) : console;
				plugin.onCommand(sender, () -> action, action, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
