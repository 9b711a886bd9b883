/*
 * Starts a round of tag when a holder of minicore.starttaggame runs tag-start. Every online player
 * is gathered and one is picked at random as the tagger. A broadcast and titles tell everyone
 * which side they are on, and only the tagger receives a named stick, bow and arrows. Nothing here
 * tracks the round afterwards: the lists are local to the call and are dropped when it returns.
 */
package me.mivavel.taggame;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TagMiniGame implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("tag-start")){
            if (sender instanceof Player) {
                    try {
                        if (sender.hasPermission("minicore.starttaggame")){

                            // Filled with every online player. The size test stops adding once the
                            // list matches the online count, which happens only after the last
                            // player, since getOnlinePlayers holds no duplicates.
                            List<Player> players = new ArrayList<>();

                            players.clear();

                            System.out.println("Players list created");

                            for (Player online : Bukkit.getOnlinePlayers()){
                                if (Bukkit.getOnlinePlayers().size() > players.size()){
                                    if (players.contains(online)){

                                    }
                                    players.add(online);
                                    // Each addition prints the whole list to the console, so the
                                    // output grows with the number of players.
                                    System.out.println(players);
                                }
                            }

                            // Starts with the same players as players. Once the tagger is removed
                            // below, it holds everyone else.
                            List<Player> notTaggers = new ArrayList<>();

                            notTaggers.clear();
                            System.out.println("notTaggers list created");

                            for (Player online : Bukkit.getOnlinePlayers()){
                                if (Bukkit.getOnlinePlayers().size() > notTaggers.size()){
                                    if (notTaggers.contains(online)){

                                    }
                                    notTaggers.add(online);
                                    System.out.println(notTaggers);
                                }
                            }

                            // nextInt(n) returns 0 to n-1, so with 4 players each of indexes 0 to
                            // 3 is equally likely. The sender is online, so the list has at least
                            // one entry.
                            int randomIndex = new Random().nextInt(players.size());

                            Player randomTagger = players.get(randomIndex);
                            System.out.println("Tagger selected");

                            // remove matches by equals, so taking the tagger out here means the
                            // green title below goes only to the others.
                            notTaggers.remove(randomTagger);
                            System.out.println("Tagger removed from list");

                            List<Player> taggers = new ArrayList<>();

                            taggers.clear();
                            System.out.println("Taggers list created");

                            for (Player online : Bukkit.getOnlinePlayers()){
                                if (Bukkit.getOnlinePlayers().size() > taggers.size()){
                                    if (taggers.contains(randomTagger)){

                                    }
                                    taggers.add(randomTagger);
                                }
                            }

                            Bukkit.getServer().broadcastMessage("The tag game has started!");
                            Bukkit.getServer().broadcastMessage("The first tagger is selected");

                            // This compares list references. The two lists are separate objects,
                            // so the tagger's title is sent every time a game starts.
                            if(players != notTaggers){
                                randomTagger.sendTitle(ChatColor.RED + "You are the tagger", "Hit someone with the stick to make them the tagger!");
                            }

                            // With only one player online this list is empty, and no green title
                            // is sent.
                            for (Player notTagger : notTaggers){
                                notTagger.sendTitle(ChatColor.GREEN + "You aren't the tagger", "Try not to get hit by the tag stick!");
                            }

                            ItemStack tagStick = new ItemStack(Material.STICK, 1);
                            ItemMeta tagMeta = tagStick.getItemMeta();

                            tagMeta.setDisplayName(ChatColor.RED + "Tag Stick");
                            // Passing false keeps each enchantment within its normal level limit.
                            // Level 2 is allowed for knockback, punch and power.
                            tagMeta.addEnchant(Enchantment.KNOCKBACK,  2 , false);

                            ItemStack tagBow = new ItemStack(Material.BOW, 1);
                            ItemMeta bowMeta = tagBow.getItemMeta();

                            bowMeta.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, false);
                            bowMeta.addEnchant(Enchantment.ARROW_DAMAGE, 2, false);
                            bowMeta.setDisplayName(ChatColor.RED + "Tag Bow");

                            ItemStack tagArrow = new ItemStack(Material.ARROW, 10);
                            ItemMeta arrowMeta = tagArrow.getItemMeta();

                            arrowMeta.setDisplayName(ChatColor.RED + "Tag Arrow");

                            // getItemMeta returns a copy, so each edited meta must be set back on
                            // its stack, or the names and enchantments are lost.
                            tagBow.setItemMeta(bowMeta);
                            tagArrow.setItemMeta(arrowMeta);
                            tagStick.setItemMeta(tagMeta);

                            Inventory inventory = randomTagger.getInventory();

                            // addItem returns whatever does not fit, and that result is ignored
                            // here. A tagger with a full inventory may therefore receive fewer
                            // items.
                            inventory.addItem(tagStick);
                            inventory.addItem(tagBow);
                            inventory.addItem(tagArrow);
                        }
                    } catch (Exception e) {
                        // An exception stops the setup at the point where it happened and is only
                        // printed. Players may already have seen the start messages.
                        e.printStackTrace();
                    }
            } else {
                sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
                sender.sendMessage(ChatColor.RED + "If you are a player please contact the server admins so this can get fixed!");
            }
        }
        return true;
    }
}
