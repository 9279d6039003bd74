// Stand-in for the Bukkit API (not served by any registry reached here): a position in a world,
// with the world given by its name.
package org.bukkit;

public class Location {
    private final String world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public Location(String world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public String getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public String toString() {
        // Only x/y/z here, whereas Bukkit's Location.toString also gives the world, pitch and yaw.
        return x + "/" + y + "/" + z;
    }
}
