/*
 * Releases a named online player for operators. The player is teleported to the location under the
 * config key spawn, their permission group is reset through a console command, they are switched
 * to survival, and every potion effect they have is cleared. The spawn location must already be
 * stored under that key.
 */
package net.landemex.adminutils.aadminutils.commands;

import net.landemex.adminutils.aadminutils.Aadminutils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class unjail implements CommandExecutor {

    private final Aadminutils plugin;

    public unjail(Aadminutils plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.isOp()){
            sender.sendMessage(ChatColor.RED + "You dont have permission to use this command.");
            return true;
        }
        // Read before any argument checks; null means no spawn was saved, which blocks unjailing
        // even when the player name is valid.
        Location location = this.plugin.getConfig().getLocation("spawn");

        if (args.length == 0){
            sender.sendMessage("You need to enter player");
        }else if (args.length == 1){

            if(location != null) {
                Player t = Bukkit.getPlayer(args[0]);
                if (t != null) {
                    t.teleport(location);
                    // put the player back into the LuckPerms "default" group
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + t.getName() + " parent set default");
                    t.setGameMode(GameMode.SURVIVAL);
                    // effect clear with only a player name removes all of that player's effects,
                    // including the regeneration and resistance from jail and any they already
                    // had.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect clear " + t.getName() );
                    sender.sendMessage(ChatColor.GREEN + "Successfully unjailed " + t.getName() + "and teleported to spawn!");
                } else {
                    sender.sendMessage("Enter correct username");
                }
            }else {
                sender.sendMessage(ChatColor.RED + "There's no spawn. You need to register spawn to use this command.");
            }
        }else{
            sender.sendMessage(ChatColor.RED + "Your command is wrong");
        }
        return true;
    }
}
