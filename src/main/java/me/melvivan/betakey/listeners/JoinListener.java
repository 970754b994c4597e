/*
 * On join, looks up the player's UUID in registered-users.yml. Registered players get a custom
 * join message. Everyone else gets a repeating reminder task, whose id goes into the static repeat
 * map so KeyCMD can cancel it once a key is redeemed.
 */
package me.melvivan.betakey.listeners;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import me.melvivan.betakey.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	private Main plugin;
	/**
	 * Shared with KeyCMD: player UUID to scheduler task id; a rejoin by an unregistered player
	 * overwrites the stored id with the new task's.
	 */
	public static HashMap<UUID, Integer> repeat = new HashMap<>();
	
	public JoinListener(Main main) {
		plugin = main;
	}

	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		File file = new File("plugins//BetaKeySystem//registered-users.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Player p = e.getPlayer();
		
		if(cfg.contains(p.getUniqueId().toString())) {
			e.setJoinMessage(Main.Prefix+"§aWillkommen §6"+p.getName());
		} else {
			
			// remind unregistered players every 60 ticks to enter a key
			repeat.put(p.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				
				public void run() {
					
				p.sendMessage(Main.Prefix+"§7Gebe einen §eBetaKey §7ein, um dich freizuschalten");
				p.sendMessage(Main.Prefix+"§7/key <BetaKey>");
					
				}
			}, 0, 60));
			
		}
		
	}
	
}
