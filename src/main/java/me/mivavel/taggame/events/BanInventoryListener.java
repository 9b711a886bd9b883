package me.mivavel.taggame.events;

import java.io.File;

import me.mivavel.taggame.BanGUICommand;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Guards the chest that BanGUICommand opens: nothing can be taken out, and a click on a head bans
 * that player the way /quickban does.
 */
public class BanInventoryListener implements Listener {
    private static File file;
    private static FileConfiguration customFile;

    @EventHandler
    public void onBanInventoryClick(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(BanGUICommand.TITLE)) {
            return;
        }
        event.setCancelled(true);
        ItemStack head = event.getCurrentItem();
        if (head == null || head.getType() != Material.PLAYER_HEAD) {
            return;
        }
        Player player = (Player) event.getWhoClicked();
        String name = head.getItemMeta().getDisplayName();

        file = new File(Bukkit.getServer().getPluginManager().getPlugin("miniCore").getDataFolder(), "config.yml");
        customFile = YamlConfiguration.loadConfiguration(file);
        String reason = customFile.getString("ban_system.ban-reason");
        Bukkit.getServer().getBanList(BanList.Type.NAME).addBan(name, reason, null, "miniCore Ban");
        // The head may belong to a player who has left since the chest was opened.
        Player target = Bukkit.getPlayerExact(name);
        if (target != null) {
            target.kickPlayer("You are banned from this server");
        }
        player.closeInventory();
        player.sendMessage(ChatColor.GREEN + "Player banned");
    }
}
