/*
 * Gives a permitted player a chest of heads to ban from. onCommand checks the command name, that
 * the sender is a player, and minicore.bangui. It then puts one head per online player into a
 * 54-slot inventory titled TITLE and opens it. Nothing is banned here: BanInventoryListener acts
 * later, when it sees a click in a view with that title, and takes the player's name from the
 * clicked head.
 */
package me.mivavel.taggame;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens a chest holding a head for each online player. BanInventoryListener bans the player whose
 * head is clicked.
 */
public class BanGUICommand implements CommandExecutor {
    // BanInventoryListener knows the chest by this title.
    public static final String TITLE = ChatColor.RED + "Ban a player";

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("bangui")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (sender.hasPermission("minicore.bangui")) {
                    // 54 slots, so only the first 54 players online get a head.
                    Inventory banGui = Bukkit.createInventory(player, 54, TITLE);
                    for (Player online : Bukkit.getOnlinePlayers()) {
                        ItemStack head = new ItemStack(Material.PLAYER_HEAD, 1);
                        ItemMeta headMeta = head.getItemMeta();
                        // The display name is the only link from a head to its player; the
                        // listener bans whatever name it reads here.
                        headMeta.setDisplayName(online.getName());
                        head.setItemMeta(headMeta);
                        banGui.addItem(head);
                    }
                    player.openInventory(banGui);
                } else {
                    sender.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
                }
            } else {
                sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
                sender.sendMessage(ChatColor.RED + "If you are a player please contact the server admins so this can get fixed!");
            }
        }
        // Returning true on every path keeps Bukkit from also sending the command's usage text.
        return true;
    }
}
