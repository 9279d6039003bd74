/*
 * Shows an operator a summary of a player's name, ping, world, coordinates, game mode, level and
 * health. With no argument the operator must be a player and sees their own data; with one name
 * the target is looked up among online players and the result goes to the operator sender, which
 * may also be the console.
 */
package net.landemex.adminutils.aadminutils.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class info implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The operator check comes first, so non-operators are refused before the argument count
        // or sender type is examined.
        if (!sender.isOp()){
            sender.sendMessage(ChatColor.RED + "You dont have permission to use this command.");
            return true;
        }
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                System.out.println(ChatColor.RED + "Only players are allowed to run this command");
                return true;
            }
            Player p = (Player) sender;
            p.sendMessage(ChatColor.GOLD + "<Information>");
            p.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.WHITE + p.getName());
            p.sendMessage(ChatColor.GREEN + "Ping: " + ChatColor.WHITE + p.getPing());
            p.sendMessage(ChatColor.GREEN + "World: " + ChatColor.WHITE + p.getWorld());
            // Math.floor keeps the double type, so a position of 12.7, 64.0, -3.2 prints as 12.0 /
            // 64.0 / -4.0; flooring toward negative infinity gives the block the player stands in.
            p.sendMessage(ChatColor.GREEN + "Coords: " + ChatColor.WHITE + Math.floor(p.getLocation().getX()) + " / " + Math.floor(p.getLocation().getY()) + " / " + Math.floor(p.getLocation().getZ()));
            p.sendMessage(ChatColor.GREEN + "Gamemode: " + ChatColor.WHITE + p.getGameMode());
            p.sendMessage(ChatColor.GREEN + "EXP: " + ChatColor.WHITE + p.getLevel());
            p.sendMessage(ChatColor.GREEN + "HP: " + ChatColor.WHITE + p.getHealth());
        }
        else if (args.length == 1) {
            // Bukkit looks the name up among online players only and returns null for an offline
            // or unknown name, which leads to the username error below.
            Player t = Bukkit.getPlayer(args[0]);
            if(t != null) {
                sender.sendMessage(ChatColor.GOLD + "<Information>");
                sender.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.WHITE + t.getName());
                sender.sendMessage(ChatColor.GREEN + "Ping: " + ChatColor.WHITE + t.getPing());
                sender.sendMessage(ChatColor.GREEN + "World: " + ChatColor.WHITE + t.getWorld());
                sender.sendMessage(ChatColor.GREEN + "Coords: " + ChatColor.WHITE + Math.floor(t.getLocation().getX()) + " / " + Math.floor(t.getLocation().getY()) + " / " + Math.floor(t.getLocation().getZ()));
                sender.sendMessage(ChatColor.GREEN + "Gamemode: " + ChatColor.WHITE + t.getGameMode());
                sender.sendMessage(ChatColor.GREEN + "EXP: " + ChatColor.WHITE + t.getLevel());
                sender.sendMessage(ChatColor.GREEN + "HP: " + ChatColor.WHITE + t.getHealth());
            }else{
                sender.sendMessage("Enter correct username");
            }
        }
        else{
            sender.sendMessage(ChatColor.RED + "Your command is wrong");
        }
        return true;
    }
}
