/*
 * Plugin entry point: on enable it prints a console notice, writes the bundled default config to
 * the data folder when none exists yet, and binds each command name to its executor. Executors
 * that read or write stored spawn and jail locations receive this plugin instance, so they all
 * share one config object; the others need no state.
 */
package net.landemex.adminutils.aadminutils;

import net.landemex.adminutils.aadminutils.commands.au;
import net.landemex.adminutils.aadminutils.commands.gm;
import net.landemex.adminutils.aadminutils.commands.heal;
import net.landemex.adminutils.aadminutils.commands.info;
import net.landemex.adminutils.aadminutils.commands.ip;
import net.landemex.adminutils.aadminutils.commands.jail;
import net.landemex.adminutils.aadminutils.commands.ping;
import net.landemex.adminutils.aadminutils.commands.setjail;
import net.landemex.adminutils.aadminutils.commands.setspawn;
import net.landemex.adminutils.aadminutils.commands.spawn;
import net.landemex.adminutils.aadminutils.commands.unjail;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Aadminutils extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println(ChatColor.AQUA + "Plugin Adminutils is Enabled.");
        getConfig().options().copyDefaults();
        saveDefaultConfig();
        // Bukkit's getCommand returns null for a name not declared in the plugin descriptor, so
        // each name bound here must be declared there or this call throws and enabling stops
        // partway.
        getCommand("setspawn").setExecutor(new setspawn(this));
        getCommand("info").setExecutor(new info());
        getCommand("ip").setExecutor(new ip());
        getCommand("ping").setExecutor(new ping());
        getCommand("spawn").setExecutor(new spawn(this));
        getCommand("gm").setExecutor(new gm());
        getCommand("adminutils").setExecutor(new au(this));
        getCommand("setjail").setExecutor(new setjail(this));
        getCommand("jail").setExecutor(new jail(this));
        getCommand("unjail").setExecutor(new unjail(this));
        getCommand("heal").setExecutor(new heal());
    }
    @Override
    public void onDisable() {
        System.out.println("Disabling Adminutils...");
    }
}
