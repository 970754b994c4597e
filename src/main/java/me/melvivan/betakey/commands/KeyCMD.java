/*
 * Lets a player redeem a beta key with /key <BetaKey>. A matching key is removed from the config's
 * "BetaKeys" list, and the player's UUID is written to registered-users.yml, the file JoinListener
 * and MoveListener read to decide who is registered. The reminder task that JoinListener stored
 * for that player is then cancelled.
 */
package me.melvivan.betakey.commands;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.melvivan.betakey.listeners.JoinListener;
import me.melvivan.betakey.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class KeyCMD implements CommandExecutor{

	private Main plugin;
	
	public KeyCMD(Main main) {
		plugin = main;
	}
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Loaded anew on every call, so the latest saved registrations are seen; a missing file
		// yields an empty configuration.
		File file = new File("plugins//BetaKeySystem//registered-users.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(args.length == 1) {
				
				List<String> betakeys = plugin.getConfig().getStringList("BetaKeys");
				if(betakeys.contains(args[0])) {
					
					// The listeners only check that the UUID key is present; the stored value is a
					// fixed string.
					cfg.set(p.getUniqueId().toString(), ".registered");
					// Removing the key makes it single-use, so a second redemption of it reaches
					// the not-found branch.
					betakeys.remove(args[0]);
					plugin.getConfig().set("BetaKeys", betakeys);
					plugin.saveConfig();
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					p.sendMessage(Main.Prefix+"§aDu bist nun freigeschaltet");
					// stops the repeating key reminder started on join
					Bukkit.getScheduler().cancelTask(JoinListener.repeat.getOrDefault(p.getUniqueId(), -1));
				} else {
					p.sendMessage(Main.fehler+"§cDieser §eBetaKey §cwurde in der Datenbank nicht gefunden");
				}	
			} else {
				p.sendMessage(Main.fehler+"§c/key <BetaKey>");
			}
			
		} else {
			sender.sendMessage("Du musst ein Spieler sein");
		}
		return true;
	}
	
}
