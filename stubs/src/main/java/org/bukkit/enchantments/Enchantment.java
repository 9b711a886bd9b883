// Stand-in for Bukkit's Enchantment: the ones the plug-in uses, with their highest normal level.
package org.bukkit.enchantments;

public enum Enchantment {
    KNOCKBACK(2), ARROW_KNOCKBACK(2), ARROW_DAMAGE(5);

    private final int maxLevel;

    Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    public int getMaxLevel() { return maxLevel; }
}
