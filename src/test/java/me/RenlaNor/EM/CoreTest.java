/*
 * Runs the plugin two ways: start boots the stub server with players Steve and Alex, feeds three
 * console commands through stdin and checks the captured output, while refusesPlayersAndReloads
 * calls Core.onCommand directly with lambda senders that record messages.
 */
package me.RenlaNor.EM;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CoreTest {

	Path config = Paths.get("plugins/EM/config.yml");

	@Test
	public void start() throws Exception {
		Files.deleteIfExists(config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		System.setIn(new ByteArrayInputStream("bc\nbc hi all\nemreload".getBytes()));
		Bukkit.main(new String[] {"Steve", "Alex"});
		Thread.sleep(1500);
		String text = out.toString().replace('\u00a7', '&');
		assertTrue(Files.exists(config));
		for (String line : new String[] {"&7Usage", "Steve: &6[EM] hi all ", "\n&6[EM] hi all ", "RELOADED"}) {
			assertTrue(line, text.contains(line));
		}
		// Exactly two lines must follow a player name with the prefix and colour a or b, since two
		// matches split the text into three parts.
		assertEquals(2, text.split(": &6\\[EM] &[ab]").length - 1);
	}

	@Test
	public void refusesPlayersAndReloads() throws Exception {
		Files.deleteIfExists(config);
		List<String> sent = new ArrayList<>();
		Player player = sent::add;
		Core core = new Core();
		core.onCommand(player, () -> "bc", "bc", null);
		core.onCommand(player, () -> "emreload", "", null);
		Files.createDirectories(config.getParent());
		Files.write(config, "Broadcast-Prefix: '&eNew'".getBytes());
		// This lambda targets CommandSender, not Player, so the stub grants it every permission.
		core.onCommand(sent::add, () -> "emreload", "", null);
		// A Player in the stub holds no permission, so both bc and emreload were refused.
		assertEquals(Collections.nCopies(2, "\u00a76[EM] \u00a7cNo permission!"), sent.subList(0, 2));
		assertTrue(sent.get(2).startsWith("\u00a7eNew "));
	}
}
