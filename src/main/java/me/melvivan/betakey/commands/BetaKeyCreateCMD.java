/*
 * Handles the admin /betakey command: a player with betakey.admin can create a random 10-character
 * key, list the stored keys or delete one. Keys live as a string list under "BetaKeys" in the
 * plugin config. Create and delete read that list, change it and write it back with saveConfig.
 * KeyCMD consumes the same list when a player redeems a key. Console senders and players without
 * the permission only get a message.
 */
package me.melvivan.betakey.commands;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import me.melvivan.betakey.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BetaKeyCreateCMD implements CommandExecutor{
	
	private Main plugin;
	
	public BetaKeyCreateCMD(Main main) {
		plugin = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("betakey.admin")) {
				
				if(args.length > 0) {
					
					if(args[0].equalsIgnoreCase("create")) {
						
						// 61 allowed characters: 26 upper-case letters, 26 lower-case letters and
						// the digits 1 to 9.
						String buchstaben = "QWERTZUIOPASDFGHJKLYXCVBNMqwertzuiopasdfghjklyxcvbnm123456789";
						String randomString = "";
						
						int length = 10;
						
						Random rand = new SecureRandom();
						
						char[] text = new char[length];
						
						for(int i=0;i < length;i++) {
								// nextInt(61) yields an index from 0 to 60, so index 0 gives 'Q'
								// and 60 gives '9'; each position is drawn independently, so a
								// character can repeat within one key.
								text[i] = buchstaben.charAt(rand.nextInt(buchstaben.length()));
						}
						
						for(int i=0;i < text.length;i++) {
							randomString +=text[i];
						}
						
						// getStringList returns an empty list when the path is absent, so the
						// first created key also creates the "BetaKeys" entry.
						List<String> betakeys = plugin.getConfig().getStringList("BetaKeys");
						betakeys.add(randomString);
						plugin.getConfig().set("BetaKeys", betakeys);
						plugin.saveConfig();
						p.sendMessage(Main.Prefix+"§7Du hast §aerfolgreich §7einen BetaKey erstellt!");
						p.sendMessage(Main.Prefix+"§7BetaKey §8> §e"+randomString);
						return true;	
					} else if(args[0].equalsIgnoreCase("list")) {
						
						List<String> betakeys = plugin.getConfig().getStringList("BetaKeys");
						p.sendMessage(Main.Prefix+" §e"+betakeys);
						
					} else if(args[0].equalsIgnoreCase("delete")) {
						
						List<String> betakeys = plugin.getConfig().getStringList("BetaKeys");
						// The key must be given as the second argument and match a stored key
						// exactly, case included; otherwise the not-found message is shown.
						if(args.length > 1 && betakeys.contains(args[1])) {
							betakeys.remove(args[1]);
							plugin.getConfig().set("BetaKeys", betakeys);
							plugin.saveConfig();
							p.sendMessage(Main.Prefix+"§7Du hast §aerfolgreich §7den BetaKey entfernt");
							p.sendMessage(Main.Prefix+"§7BetaKey §8> §e"+args[1]);
						} else {
							p.sendMessage(Main.fehler+"§cDieser §eBetaKey §ckonnte in der Datenbank nicht gefunden werden");
						}
						
					} else {
						p.sendMessage(Main.fehler+"§7/betakey <create>");
						p.sendMessage(Main.fehler+"§7/betakey <list>");
						p.sendMessage(Main.fehler+"§7/betakey <delete>");
					}
				} else {
					p.sendMessage(Main.fehler+"§7/betakey <create>");
					p.sendMessage(Main.fehler+"§7/betakey <list>");
					p.sendMessage(Main.fehler+"§7/betakey <delete> <BetaKey>");
				}
				
			} else {
				p.sendMessage(Main.fehler+"§cKeine Rechte §8| §ebetakey.admin");
			}
			
		} else {
			sender.sendMessage("Du musst ein Spieler sein");
		}
		
		// Returning true keeps Bukkit from sending the command's usage text; the list and delete
		// branches also end here.
		return true;
	}

}
