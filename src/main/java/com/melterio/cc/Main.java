/*
 * Plugin entry point that, when enabled, saves the default config and registers a CommandListener.
 */
package com.melterio.cc;

import com.melterio.cc.events.CommandListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		// Copies the bundled config.yml only if none exists yet.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new CommandListener(this), this);
	}
}
