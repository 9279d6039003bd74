/*
 * Jails a named online player for operators: the player is moved to the location setjail stored
 * under the config key jail, put in adventure mode and given that spot as respawn point, then
 * console commands change their permission group and give long, maximum-strength regeneration and
 * resistance. unjail reverses the group, mode and effects, but sends the player to the spawn
 * location.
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

public class jail implements CommandExecutor {
    private final Aadminutils plugin;

    public jail(Aadminutils plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.isOp()){
            sender.sendMessage(ChatColor.RED + "You dont have permission to use this command.");
            return true;
        }
        // Read before any argument checks; it is null until setjail has saved a location, which
        // the branch below reports as no jail.
        Location jailpos = this.plugin.getConfig().getLocation("jail");

        if (args.length == 0){
            sender.sendMessage("You need to enter player");
        }else if (args.length == 1){

            if(jailpos != null) {
                Player t = Bukkit.getPlayer(args[0]);
                if (t != null) {
                    t.teleport(jailpos);
                    t.setGameMode(GameMode.ADVENTURE);
                    // Making the jail the bed spawn means a player who dies there respawns in the
                    // jail rather than at their usual point.
                    t.setBedSpawnLocation(jailpos);
                    sender.sendMessage(ChatColor.GREEN + "Successfully sent " + t.getName() + "Jail");
                    // move the player into the LuckPerms "jailed" group and keep them alive while jailed
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + t.getName() + " parent set jailed");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect give " + t.getName() + " minecraft:regeneration 10000 255 true");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "effect give " + t.getName() + " minecraft:resistance 10000 255 true");
            } else {
                    sender.sendMessage("Enter correct username");
                }
            }else {
                sender.sendMessage(ChatColor.RED + "There's no jail. You need to register jail to use this command.");
            }
        }else{
            sender.sendMessage(ChatColor.RED + "Your command is wrong");
        }
        return true;
    }
}
