// Stand-in for Bukkit's Inventory: numbered slots that hold item stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    String getTitle() { return title; }

    public ItemStack getItem(int slot) { return slots[slot]; }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    // A stack joins a similar one, else the first empty slot; what finds no room is dropped.
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = find(item);
            if (slot >= 0) {
                slots[slot].setAmount(slots[slot].getAmount() + item.getAmount());
            } else if ((slot = find(null)) >= 0) {
                slots[slot] = item.clone();
            }
        }
    }

    // Takes the amount of each given stack out of the similar stacks.
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int amount = item.getAmount();
            for (int slot; amount > 0 && (slot = find(item)) >= 0; ) {
                int taken = Math.min(amount, slots[slot].getAmount());
                amount -= taken;
                slots[slot].setAmount(slots[slot].getAmount() - taken);
                if (slots[slot].getAmount() == 0) {
                    slots[slot] = null;
                }
            }
        }
    }

    public boolean contains(Material type) {
        return Arrays.stream(slots).anyMatch(item -> item != null && item.getType() == type);
    }

    public void clear() { Arrays.fill(slots, null); }

    // The first slot holding a stack similar to the given one, or the first empty slot for null.
    private int find(ItemStack like) {
        for (int i = 0; i < slots.length; i++) {
            if (like == null ? slots[i] == null : slots[i] != null && slots[i].isSimilar(like)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        List<String> filled = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                filled.add(i + ": " + slots[i]);
            }
        }
        return filled.toString();
    }
}
