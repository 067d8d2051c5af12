// Bukkit stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	public static final String WHITE = "\u00a7f";

	/**
	 * Bukkit also lowercases the code letter; this keeps its case.
	 */
	public static String translateAlternateColorCodes(char c, String s) { return s.replaceAll(Pattern.quote("" + c) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7"); }
}
