/*
 * Intercepts typed commands and, when one exactly matches a key under the config's "commands"
 * section, checks that entry's permission, then runs its "execute" list: lines prefixed
 * "[message-player]" are messaged to the player, others are run by the console. Matched commands
 * are always cancelled so the server never handles them itself.
 */
package com.melterio.cc.events;

import com.melterio.cc.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {
	private Main plugin;
	
	public CommandListener(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void sendCommand(PlayerCommandPreprocessEvent e) {
		if (e.isCancelled()) {
			return;
		}
		Player p = e.getPlayer();
		for (String command : plugin.getConfig().getConfigurationSection("commands").getKeys(false)) {
			// Exact string equality, so "/spawn now" does not match the key "spawn".
			if (e.getMessage().equals("/" + command)) {
				if (!p.hasPermission(plugin.getConfig().getString("commands." + command + ".permission"))) {
					p.sendMessage("§4You do not have permission to do this!");
					e.setCancelled(true);
					return;
				}
				for (String execute : plugin.getConfig().getStringList("commands." + command + ".execute")) {
					String pmsg = "[message-player]";
					if (execute.startsWith(pmsg)) {
						execute = execute.substring(pmsg.length(), execute.length());
						// Only player messages get & colour codes and %player% substitution.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', execute.replaceAll("%player%", p.getName())));
						continue;
					}
					// Runs with console authority, whatever the player's own permissions.
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), execute);
				}
				e.setCancelled(true);
				return;
			}
			e.setCancelled(false);
		}
	}
}
