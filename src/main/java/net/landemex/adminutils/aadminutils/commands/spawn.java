/*
 * Teleports any player, without an op check, to the location stored under "spawn" in the plug-in's
 * config. A player gets an error when nothing is stored yet, and the console is turned away on
 * standard output.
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
 * Open to any player. Teleports the sender to the location stored under "spawn" by /setspawn.
 */
public class spawn implements CommandExecutor {

    private final Aadminutils plugin;

    public spawn(Aadminutils plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            // Read on every call, so a new /setspawn or a reload applies at once.
            Location location = this.plugin.getConfig().getLocation("spawn");
            // getLocation gives null until /setspawn has stored a location, as on a fresh data
            // folder.
            if (location != null) {
                p.teleport(location);
                p.sendMessage(ChatColor.GREEN + "Teleported to spawn!");
            }else {
                p.sendMessage(ChatColor.RED + "There's no spawn. You need to register spawn to use this command.");
            }
        }
        else {
            System.out.println(ChatColor.RED + "Only players are allowed to run this command");
        }
        // Always true, including for calls with extra arguments, which are ignored.
        return true;
    }
}
