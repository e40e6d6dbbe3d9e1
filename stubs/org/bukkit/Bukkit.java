// Stand-in for Bukkit and the server: main starts the plugin, players from args, console commands from stdin.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.*;
import java.util.concurrent.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final List<Player> players = new ArrayList<>();
	private static final CommandSender console = message -> System.out.println(message);
	private static final ScheduledExecutorService server = Executors.newSingleThreadScheduledExecutor();

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public static void broadcastMessage(String message) {
		players.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public static Server getScheduler() {
		return new Server();
	}

	public static Server getPluginManager() {
		return new Server();
	}

	public static class Server {
		public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
			// Converts ticks at 50 ms each, but runs tasks on one executor thread rather than the
			// server's main thread.
			server.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		}

		/**
		 * Does nothing here, unlike Bukkit, which registers the listener's event handlers.
		 */
		public void registerEvents(Object listener, Object plugin) {
		}
	}

	public static void main(String[] args) throws Exception {
		for (String name : args) {
			players.add(message -> System.out.println(name + ": " + message));
		}
		String main = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			server.submit(() -> plugin.onCommand(console, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))).get();
		}
	}
}
