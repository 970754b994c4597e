/*
 * Plugin entry point: onEnable wires the /betakey and /key executors and the join and move
 * listeners, each handed this instance for config and scheduler access, then prepares config.yml.
 * Prefix and fehler are the chat prefixes that every class puts before its messages.
 */
package me.melvivan.betakey.main;

import me.melvivan.betakey.commands.BetaKeyCreateCMD;
import me.melvivan.betakey.commands.KeyCMD;
import me.melvivan.betakey.listeners.JoinListener;
import me.melvivan.betakey.listeners.MoveListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public Plugin main;
	
	public static String Prefix = "§aBetaKeySystem §8> ";
	public static String fehler = "§cERROR §8> ";
	
	public void onEnable() {
		
		registerCommands();
		registerEvents();
		loadConfig();
		
		Bukkit.getConsoleSender().sendMessage("§a=========================");
		Bukkit.getConsoleSender().sendMessage("§a==     Developed by    ==");
		Bukkit.getConsoleSender().sendMessage("§a==        JohnDoe      ==");
		Bukkit.getConsoleSender().sendMessage("§a==     §eBetaKeySystem   §a==");
		Bukkit.getConsoleSender().sendMessage("§a=========================");
		
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(this), this);
		pm.registerEvents(new MoveListener(this), this);
	}
	
	public void registerCommands() {
		// getCommand resolves commands declared in the plugin description, so both names must be
		// declared there.
		getCommand("betakey").setExecutor(new BetaKeyCreateCMD(this));
		getCommand("key").setExecutor(new KeyCMD(this));
	}
	public void loadConfig() {
		// copyDefaults lets saveConfig write the default below into config.yml while leaving an
		// existing value untouched.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("Total-Uses", "Coming feature");
		saveConfig();
	}
}
