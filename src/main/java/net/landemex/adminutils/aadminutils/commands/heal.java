/*
 * Gives operators a /heal command that sets health to 20. With no argument it heals the sender,
 * and with one argument it heals the online player of that name. Senders without op are refused
 * before any argument is read, and two or more arguments get an error line.
 */
package net.landemex.adminutils.aadminutils.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Operator-only. Restores full health (20) to the sender with no argument, or to a named online
 * player with one.
 */
public class heal implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The op check comes first, so a non-operator gets the refusal even with a malformed
        // argument list.
        if (!sender.isOp()){
            sender.sendMessage(ChatColor.RED + "You dont have permission to use this command.");
            return true;
        }
        if (args.length == 0){
            if (!(sender instanceof Player)) {
                // The console is answered on standard output rather than through sendMessage, so
                // the line shows in the server log only.
                System.out.println(ChatColor.RED + "Only players are allowed to run this command");
                return true;
            }
            Player p = (Player) sender;
            p.setHealth(20);
            p.sendMessage(ChatColor.GREEN + "You are healed.");
        }
        else if (args.length == 1) {
            // Null means no online player matched, for example /heal Carl when Carl is not on, and
            // the else branch then asks for a correct name.
            Player t = Bukkit.getPlayer(args[0]);
            if(t != null) {
                t.setHealth(20);
                sender.sendMessage(ChatColor.GREEN + "Healed " + t.getName() + ".");
            }else{
                sender.sendMessage("Enter correct username");
            }
        }
        else{
            // Reached for two or more arguments, such as /heal Bob now, and nobody is healed.
            sender.sendMessage(ChatColor.RED + "Your command is wrong");
        }
        return true;
    }
}
