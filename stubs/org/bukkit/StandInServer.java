// Stand-in for the Minecraft server: enables the plug-in, then runs each input line (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split(" +");
			String name = words.length > 1 ? words[1] : "";
			Player player = players.get(name);
			CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : players.get(words[0]);
			Command command = sender == null ? null : plugin.getCommand(name);
			// join always builds a new Player, so a rejoining name loses operator status, unlike a
			// real server, which keeps operators across joins.
			if (words[0].equals("join") && !name.isEmpty()) {
				players.put(name, new Player(name));
				PlayerJoinEvent join = new PlayerJoinEvent(players.get(name));
				Bukkit.pluginManager.callEvent(join);
				System.out.println(join.getJoinMessage());
			} else if (words[0].equals("op") && player != null) {
				player.setOp(true);
				System.out.println("Made " + name + " a server operator");
			} else if (words[0].equals("move") && player != null) {
				PlayerMoveEvent move = new PlayerMoveEvent(player);
				Bukkit.pluginManager.callEvent(move);
				System.out.println(name + (move.isCancelled() ? " cannot move: cancelled" : " moved"));
			} else if (words[0].equals("tick") && !name.isEmpty()) {
				for (int i = Integer.parseInt(name); i > 0; i--) {
					Bukkit.scheduler.tick();
				}
			} else if (command != null) {
				command.execute(sender, name, Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown player or command: " + line);
			}
		}
	}
}
