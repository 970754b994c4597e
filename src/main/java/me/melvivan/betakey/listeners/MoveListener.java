/*
 * Freezes players whose UUID is absent from registered-users.yml by cancelling the move events
 * they fire. The file is re-read on each event, so a redeemed key takes effect on the very next
 * move.
 */
package me.melvivan.betakey.listeners;

import java.io.File;

import me.melvivan.betakey.main.Main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener {

	private Main plugin;
	
	public MoveListener(Main main) {
		plugin = main;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		File file = new File("plugins//BetaKeySystem//registered-users.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// players without a redeemed key cannot move
		if(!cfg.contains(p.getUniqueId().toString())) {
			e.setCancelled(true);
		} else {
			// Registered players get the event explicitly marked as not cancelled.
			e.setCancelled(false);
		}
	}
}
