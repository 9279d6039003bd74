/*
 * Lets an operator who is a player store where they stand under "spawn" in the plug-in's config,
 * then writes the config to disk. The console is turned away on standard output. Any other sender
 * without op is refused.
 */
package net.landemex.adminutils.aadminutils.commands;

import net.landemex.adminutils.aadminutils.Aadminutils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the operator's current position as the spawn point read by /spawn and /unjail.
 */
public class setspawn implements CommandExecutor {

    private final Aadminutils plugin;

    public setspawn(Aadminutils plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.isOp()){
            sender.sendMessage(ChatColor.RED + "You dont have permission to use this command.");
            return true;
        }
        if (sender instanceof Player) {
            Player p = (Player)sender;
            Location spawnpos = p.getLocation();
            // Replaces any earlier spawn, so only the last /setspawn counts.
            this.plugin.getConfig().set("spawn", spawnpos);
            // Saving right after set keeps the spot across restarts, while /spawn reads it back
            // from the same config object.
            this.plugin.saveConfig();
            p.sendMessage(ChatColor.GREEN + "Spawn location set!");
        }
        else {
            // Printed to standard output, so it never reaches a command sender.
            System.out.println(ChatColor.RED + "Only players are allowed to run this command");
        }
        return true;
    }
}
