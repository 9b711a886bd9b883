// Stand-in for Bukkit's ItemMeta: a display name and enchantments.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private String displayName;
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    // Unless the restriction is ignored, a level above the enchantment's normal maximum is refused.
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Bukkit also refuses levels below the enchantment's start level and returns false when
        // the level is unchanged; this stub does neither.
        if (!ignoreLevelRestriction && level > enchantment.getMaxLevel()) {
            return false;
        }
        enchants.put(enchantment, level);
        return true;
    }

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.enchants.putAll(enchants);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName) && enchants.equals(meta.enchants);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, enchants); }

    @Override
    public String toString() { return "\"" + ChatColor.stripColor(displayName) + "\" " + enchants; }
}
