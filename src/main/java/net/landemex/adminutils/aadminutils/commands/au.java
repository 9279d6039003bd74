/*
 * Handles the adminutils command. With no arguments it replies with a name and version line; with
 * one argument it either lists command usage or reloads the config from disk; anything else gets a
 * short error. It keeps the plugin only so it can call reloadConfig.
 */
package net.landemex.adminutils.aadminutils.commands;

import net.landemex.adminutils.aadminutils.Aadminutils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class au implements CommandExecutor {

    private final Aadminutils plugin;

    public au(Aadminutils plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.GREEN + "AdminUtils 1.0 ");
        }
        else if (args.length == 1) {
            if(args[0].equalsIgnoreCase("help")){
                sender.sendMessage(ChatColor.YELLOW + "<Commands>");
                sender.sendMessage(ChatColor.GREEN + "/spawn    Teleport to spawn registered by /setspawn");
                sender.sendMessage(ChatColor.GREEN + "/ping <username>   Get user's ping");
                sender.sendMessage(ChatColor.RED + "/ip <username>   Get user's address ");
                sender.sendMessage(ChatColor.RED + "/info <username>   Get user's information");
                sender.sendMessage(ChatColor.RED + "/setspawn   Set spawn");
                sender.sendMessage(ChatColor.RED + "/gm <0-3>    Change Gamemode");
                sender.sendMessage(ChatColor.YELLOW + "Red Commands are needed permissions");
            }else if (args[0].equalsIgnoreCase("reload")) {
                sender.sendMessage(ChatColor.GREEN + "plugin is reloaded successfully");
                // Reloading replaces the in-memory config with the file on disk, so later
                // getConfig calls in jail and unjail see edits made to the file by hand.
                plugin.reloadConfig();
            } else {
                sender.sendMessage(ChatColor.RED + "Example: /au (help/reload)");
            }
        }
        else {
            sender.sendMessage("Your command is wrong");
        }
        return true;
    }
}
