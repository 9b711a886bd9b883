// Stand-in for Bukkit's static entry point: it hands each call to the running stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static void setServer(Server server) { Bukkit.server = server; }

    public static Server getServer() { return server; }

    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }

    public static World getWorld(String name) { return server.getWorld(name); }

    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }

    public static BukkitScheduler getScheduler() { return server; }

    // The stand-in checks no accounts, which is what offline mode means.
    public static boolean getOnlineMode() { return false; }

    public static String getVersion() { return "stand-in"; }

    public static String getName() { return "Bukkit stand-in"; }
}
