// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public int getBlockX() { return (int) Math.floor(x); }

    public int getBlockY() { return (int) Math.floor(y); }

    public int getBlockZ() { return (int) Math.floor(z); }

    public float getYaw() { return yaw; }

    public float getPitch() { return pitch; }

    /**
     * Gives the world name, coordinates, yaw and pitch joined by spaces; Bukkit's Location prints
     * a Location{world=...,x=...} form instead.
     */
    @Override
    public String toString() { return world.getName() + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch; }
}
