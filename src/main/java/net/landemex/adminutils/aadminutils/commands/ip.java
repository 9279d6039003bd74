/*
 * Reports a player's name and network address to operators: the caller's own with no argument, or
 * a named online player's with one. Non-operators are refused first, and the console can only use
 * the named form.
 */
package net.landemex.adminutils.aadminutils.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ip implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.isOp()){
            sender.sendMessage(ChatColor.RED + "You dont have permission to use this command.");
            return true;
        }
        if (args.length == 0){
            if (!(sender instanceof Player)) {
                System.out.println(ChatColor.RED + "Only players are allowed to run this command");
                return true;
            }
            Player p = (Player) sender;
            p.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.WHITE + p.getName());
            // getAddress returns an InetSocketAddress, so the printed text is its toString form,
            // which includes the port as well as the host.
            p.sendMessage(ChatColor.GREEN + "IP: " + ChatColor.WHITE + p.getAddress());
        }
        else if (args.length == 1) {
            // A name matching no online player yields null and the username error.
            Player t = Bukkit.getPlayer(args[0]);
            if(t != null) {
                sender.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.WHITE + t.getName());
                sender.sendMessage(ChatColor.GREEN + "IP: " + ChatColor.WHITE + t.getAddress());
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
