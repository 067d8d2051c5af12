/*
 * Runs the plug-in inside the stub server on a scripted session of ops, joins, quits and commands,
 * then compares everything the server printed with the expected text.
 */
package me.belleTia.herojoin;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	@Test
	public void runsEachJobOnTheServer() throws Exception {
		// A leftover config.yml would be loaded as it is, instead of the bundled one being copied.
		new File("plugins/herojoin/config.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(("Bob op\nAnn joins\nAnn quits\nAnn joins\nAnn herojoin reload\n"
				+ "Bob joins\nBob herojoin x\nBob herojoin\nBob herojoin reload\nconsole herojoin reload\n").getBytes()));
		Bukkit.main(null);
		// Each two-digit pair around a bar, as in the rejoin line, becomes 00|00, so values that
		// change between runs don't break the comparison.
		assertEquals(("&fUsing Permissions!\n&eWelcome Ann #1\n&cAnn left\n&aAnn joined 1/20 00|00\n"
				+ "[to Ann] &6[HeroJoin] &cNo permission\n&eWelcome Bob #2\n[to Bob] &6[HeroJoin] &cUnknown argument\n"
				+ "[to Bob] &6[HeroJoin] &c/herojoin reload\n[to Bob] &6[HeroJoin] &aReloaded\n"
				+ "&6[HeroJoin] &aReloaded\n&6[HeroJoin] &aReloaded\n").replace('&', '\u00a7'),
				out.toString("UTF-8").replaceAll("\\d\\d\\|\\d\\d", "00|00"));
	}
}
