/*
 * Reports a player's ping to any sender, with no operator check: the caller's own with no
 * argument, or a named online player's with one. It takes ChatColor from the bungee chat API
 * rather than from Bukkit.
 */
package net.landemex.adminutils.aadminutils.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ping implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0){
            if (!(sender instanceof Player)) {
                System.out.println(ChatColor.RED + "Only players are allowed to run this command");
                return true;
            }
            Player p = (Player) sender;
            // getPing gives the server's estimate of the player's latency in milliseconds.
            p.sendMessage(ChatColor.YELLOW + p.getName() + "'s Ping is " + p.getPing());
        }
        else if (args.length == 1) {
            Player t = Bukkit.getPlayer(args[0]);
            if(t != null) {
                sender.sendMessage(ChatColor.YELLOW + t.getName() + "'s Ping is " + t.getPing());
            }else{
                sender.sendMessage("Enter correct username");
            }
        }
        else{
            sender.sendMessage("Your command is wrong");
        }
        return true;
    }
}
