// Stand-in for the Bukkit API (not served by any registry reached here): an online player, whose
// messages and whose changes made by the plug-in are printed to the stand-in server's console.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final InetSocketAddress address;
    private final int ping;
    private final boolean op;
    private final int level = 0;
    private GameMode gameMode = GameMode.SURVIVAL;
    public Location location = new Location("world", 0, 64, 0, 0, 0);
    public double health = 20;
    public final Set<String> permissions = new HashSet<>();

    public Player(String name, InetSocketAddress address, int ping, boolean op) {
        this.name = name;
        this.address = address;
        this.ping = ping;
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /** An operator has every permission; anyone else only the nodes granted to them. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public String getName() {
        return name;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public int getPing() {
        return ping;
    }

    /**
     * A world name here, whereas Bukkit's gives a World.
     */
    public String getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /**
     * Always 0 here, whereas Bukkit gives the player's experience level.
     */
    public int getLevel() {
        return level;
    }

    public double getHealth() {
        return health;
    }

    public boolean teleport(Location location) {
        this.location = location;
        System.out.println("[server] " + name + " teleported to " + location);
        return true;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        System.out.println("[server] " + name + " game mode " + gameMode);
    }

    public void setBedSpawnLocation(Location location) {
        System.out.println("[server] " + name + " respawn point " + location);
    }

    /**
     * No range check here, whereas Bukkit's setHealth throws for values below 0 or above the
     * maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
        System.out.println("[server] " + name + " health " + health);
    }
}
