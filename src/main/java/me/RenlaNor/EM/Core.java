/*
 * Runs a plugin that periodically broadcasts configured messages to online players and offers /bc
 * and /emreload commands. On enable it loads config defaults, fills the message list and schedules
 * a repeating task that sends each player the cached prefix plus a random Broadcast.Messages
 * entry. Commands reread config on each call, while the task depends on the prefix field, which
 * /emreload refreshes.
 */
package me.RenlaNor.EM;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener{

	public Random ran = new Random();
	public List<String> messages = new ArrayList<>();
		
	public void onEnable(){
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
		// Must run before callBroadcast, whose task calls nextInt(messages.size()), which throws
		// on an empty list.
		addMessages();
		callBroadcast();
	}
	
	
	
	/**
	 * Turns & codes into section-sign formatting, so "&aHi" becomes green "Hi".
	 */
	private static String colorize(String input) {
	    return ChatColor.translateAlternateColorCodes('&', input);
	}
	/**
	 * Evaluated when the plugin object is constructed, before onEnable, and again on /emreload.
	 */
	private String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Broadcast-Prefix"));
	public void addMessages() {
		messages.add(colorize(" "+getConfig().getString("Broadcast.Messages")));
	}
	
	public void callBroadcast(){
		// The first run comes after 20 ticks, and the period converts Broadcast-Time seconds to
		// ticks, so 30 gives 600. The interval is read only once here, so /emreload leaves it
		// unchanged.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
            public void run(){
                    String msg = messages.get(ran.nextInt(messages.size()));
                 
                    for (Player player : Bukkit.getOnlinePlayers()){
                    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+" " + getConfig().getList("Broadcast.Messages").get(new Random().nextInt(getConfig().getList("Broadcast.Messages").size()))));
                    
                    }
            
                    
            }
           },20, getConfig().getInt("Broadcast-Time") * 20);
    }
	
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		  if (cmd.getName().equalsIgnoreCase("emreload")){
			  if(!sender.hasPermission("EBC.Reload")){
				  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Broadcast-Prefix")+" "+ getConfig().getString("No-Perm-Message")));
				  return true;
			  }
			  else {
				  reloadConfig();
				  prefix = colorize(getConfig().getString("Broadcast-Prefix"));
				  // Writes config.yml only when the file is missing, so edits are not overwritten.
				  saveDefaultConfig();
				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Broadcast-Prefix")+" &7You have &a&lRELOADED&7 the plugin!"));
				 return true;

			  }
		  }
		  if (cmd.getName().equalsIgnoreCase("bc")) {
			  if(sender.hasPermission("EBC.Broadcast")) {
				  // With no arguments this sends the usage text, then falls through to return
				  // false, so Bukkit also shows the plugin.yml usage.
				  if (args.length == 0){
				      sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Broadcast-Prefix")+" &7Usage &8\u00bb&7 /Broadcast <message>"));
				  }
				  else if (args.length > 0){
					  StringBuilder str = new StringBuilder();
					  for (int i = 0; i < args.length; i++) {
						  // Each word gets a trailing space, so "/bc hi there" gives "hi there ".
						  str.append(args[i] + " ");
					  }
					  Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Broadcast-Prefix") + " " + str));
					  return true;
				  }
			  } else {
				  sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Broadcast-Prefix")+" "+getConfig().getString("No-Perm-Message")));
				  return true;
			  }
		  }
		  return false;
	  }
	  
	  
	public void onDisable(){
		
	}
	


}
