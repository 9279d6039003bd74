/*
 * Changes the calling player's own game mode from a numeric argument, where 0 to 3 map to
 * survival, creative, adventure and spectator. Each mode is gated by its own permission node
 * adminutils.gamemode.N, so a server can grant some modes and withhold others. Console senders and
 * wrong argument counts get a refusal or usage message, and no other player can be targeted.
 */
package net.landemex.adminutils.aadminutils.commands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gm implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length == 0) {
                p.sendMessage(ChatColor.RED + "Example: /gm <0-3>");
            }
            else if (args.length == 1) {
                // Arguments are compared as exact strings, so "00" or "01" fall through to the
                // final else and show usage; for example /gm 2 from a player holding
                // adminutils.gamemode.2 sets ADVENTURE and confirms it.
                if (args[0].equalsIgnoreCase("0")) {
                    if(!p.hasPermission("adminutils.gamemode.0")){
                        p.sendMessage(ChatColor.RED + "You dont have permission to use this command");
                    }
                    else{
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is changed to Survival.");
                    }
                }else if (args[0].equalsIgnoreCase("1")) {
                    if(!p.hasPermission("adminutils.gamemode.1")){
                        p.sendMessage(ChatColor.RED + "You dont have permission to use this command");
                    }
                    else{
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is changed to Creative.");
                    }
                }else if (args[0].equalsIgnoreCase("2")) {
                    if(!p.hasPermission("adminutils.gamemode.2")){
                        p.sendMessage(ChatColor.RED + "You dont have permission to use this command");
                    }
                    else{
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is changed to Adventure.");
                    }
                }else if (args[0].equalsIgnoreCase("3")) {
                    if(!p.hasPermission("adminutils.gamemode.3")){
                        p.sendMessage(ChatColor.RED + "You dont have permission to use this command");
                    }
                    else{
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is changed to Spectator.");
                    }
                }else{
                    p.sendMessage(ChatColor.RED + "Example: /gm <0-3>");
                }
            }
            else {
                p.sendMessage(ChatColor.RED + "Example: /gm <0-3>");
            }
        } else {
            // Console senders get this line on standard output rather than as a reply to the
            // sender.
            System.out.println(ChatColor.RED + "Only players are allowed to use this command");
        }
        return true;
    }
}
