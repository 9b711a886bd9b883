// Stand-in for Bukkit's ItemStack: a type, an amount and a meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    // The meta goes out and comes back as a copy.
    public ItemMeta getItemMeta() { return meta.copy(); }

    /**
     * Null throws here, though Bukkit accepts null to clear the meta.
     */
    public void setItemMeta(ItemMeta meta) { this.meta = meta.copy(); }

    public boolean hasItemMeta() { return !meta.equals(new ItemMeta()); }

    /**
     * A null argument throws here, whereas Bukkit's isSimilar returns false.
     */
    public boolean isSimilar(ItemStack other) { return type == other.type && meta.equals(other.meta); }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta.copy();
        return copy;
    }

    @Override
    public String toString() { return amount + " " + type + (hasItemMeta() ? " " + meta : ""); }
}
