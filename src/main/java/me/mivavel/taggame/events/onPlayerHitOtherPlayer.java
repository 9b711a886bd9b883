/*
 * Turns a melee hit between two players into a tag handover for a tag game. The hit only counts
 * when the attacker holds the tag stick and also carries a stick and a bow. On a counted hit, the
 * victim is healed, gets a freshly built tag stick, bow and arrows, and may be slowed and blinded
 * for a cooldown. The attacker's whole inventory is then cleared. The plugin's config is reloaded
 * from disk on every damage event, so the cooldown setting applies without a restart.
 */
package me.mivavel.taggame.events;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class onPlayerHitOtherPlayer implements Listener {
    /**
     * Static, so every listener instance shares it, and each damage event overwrites it.
     */
    private static File file;
    private static FileConfiguration customFile;
    @EventHandler
    public void onPlayerHit(EntityDamageByEntityEvent event) {
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("miniCore").getDataFolder(), "config.yml");
        customFile = YamlConfiguration.loadConfiguration(file);
        // The tag items are rebuilt on every event, so they serve both as the template for the
        // isSimilar check and as the gear handed to the victim.
        ItemStack tagStick = new ItemStack(Material.STICK, 1);
        ItemMeta tagMeta = tagStick.getItemMeta();
        tagMeta.setDisplayName(ChatColor.RED + "Tag Stick");
        tagMeta.addEnchant(Enchantment.KNOCKBACK, 2, false);

        ItemStack tagBow = new ItemStack(Material.BOW, 1);
        ItemMeta bowMeta = tagBow.getItemMeta();
        bowMeta.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, false);
        bowMeta.addEnchant(Enchantment.ARROW_DAMAGE, 2, false);
        bowMeta.setDisplayName(ChatColor.RED + "Tag Bow");

        ItemStack tagArrow = new ItemStack(Material.ARROW, 10);
        ItemMeta arrowMeta = tagArrow.getItemMeta();
        arrowMeta.setDisplayName(ChatColor.RED + "Tag Arrow");


        tagBow.setItemMeta(bowMeta);
        tagArrow.setItemMeta(arrowMeta);
        tagStick.setItemMeta(tagMeta);

        // Projectile hits report the arrow entity as the damager, so only direct player-on-player
        // hits reach the tag logic.
        if ((event.getDamager() instanceof Player) && (event.getEntity() instanceof Player)) {
            Player damager = (Player) event.getDamager();
            Player damaged = (Player) event.getEntity();
            System.out.println("Player got hit but not by tagger");
                // Any stick and bow anywhere in the inventory mark the tagger, provided the held
                // item is the tag stick.
                if (damager.getInventory().contains(Material.STICK) && (damager.getInventory().contains(Material.BOW) )&& (damager.getInventory().getItemInHand().isSimilar(tagStick) )) {
                    System.out.println("Tagger hitted player");
                    // The event is not cancelled, so the hit's damage is still applied after this
                    // reset to 20 health.
                    damaged.setHealth(20);

                    Inventory inventoryDamaged = damaged.getInventory();
                    inventoryDamaged.addItem(tagStick);
                    inventoryDamaged.addItem(tagBow);
                    inventoryDamaged.addItem(tagArrow);
                    damaged.sendTitle(ChatColor.RED + "You are the tagger", "Hit someone with the stick to make them the tagger!");

                    // The value is compared as a string, so a YAML boolean true matches. A missing
                    // key returns null and skips the cooldown. 100 ticks is about five seconds.
                    if (String.valueOf(true).equals(customFile.getString("tag_cooldown"))) {
                        damaged.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 10000));
                        damaged.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 10000));
                    }

                    Inventory inventoryDamager = damager.getInventory();
                    inventoryDamager.removeItem(tagStick);
                    inventoryDamager.removeItem(tagBow);
                    inventoryDamager.removeItem(tagArrow);
                    // Clearing empties the attacker's entire inventory, including items unrelated
                    // to the game.
                    inventoryDamager.clear();
                    damager.sendMessage("You aren't the tagger anymore, RUN!!!");

                }
        }
    }
}
