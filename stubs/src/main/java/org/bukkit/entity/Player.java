// Stand-in for Bukkit's Player: what it is sent is printed as one line naming it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final String name;
    private Location location;
    private double health = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean invisible;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<PotionEffect> effects = new ArrayList<>();
    private InventoryView openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() { return name; }

    /**
     * This is always the name and has no setter, unlike Bukkit, whose display name can be changed.
     */
    public String getDisplayName() { return name; }

    @Override
    public void sendMessage(String message) { Server.print("to " + name + ": " + message); }

    public void sendTitle(String title, String subtitle) { Server.print("title to " + name + ": " + title + " / " + subtitle); }

    @Override
    public boolean hasPermission(String permission) { return Bukkit.getServer().hasPermission(name, permission); }

    public void kickPlayer(String reason) {
        Server.print("kick " + name + ": " + reason);
        Bukkit.getServer().quit(this);
    }

    public double getHealth() { return health; }

    /**
     * Any value is stored here, whereas Bukkit throws IllegalArgumentException outside zero to the
     * maximum health, and zero kills the player.
     */
    public void setHealth(double health) { this.health = health; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

    public boolean isInvisible() { return invisible; }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    public Location getLocation() { return location; }

    public void teleport(Location location) { this.location = location; }

    public PlayerInventory getInventory() { return inventory; }

    public void addPotionEffect(PotionEffect effect) {
        effects.removeIf(old -> old.getType() == effect.getType());
        effects.add(effect);
    }

    /**
     * This is null when nothing is open, whereas Bukkit returns a view of the player's own
     * inventory.
     */
    public InventoryView getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        Server.print(name + " opened " + openInventory.getTitle() + ": " + inventory);
    }

    public void closeInventory() { openInventory = null; }

    @Override
    public String toString() {
        return name + ": health " + health + ", " + gameMode + ", flight " + allowFlight + ", "
                + (invisible ? "invisible" : "visible") + ", at " + location + ", inventory " + inventory + ", effects " + effects;
    }
}
