/*
 * Toggles a player between invisible and visible on the vanish command, and ties flight to
 * invisibility. Turning invisible grants flight and may strip armour, depending on config.yml,
 * which is reread on every use. Turning visible removes flight. Only holders of minicore.vanish
 * are affected, and others get no message.
 */
package me.mivavel.taggame;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandVanish implements CommandExecutor {
    private static File file;
    private static FileConfiguration customFile;

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("vanish")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                try {
                    if (sender.hasPermission("minicore.vanish")){
                        file = new File(Bukkit.getServer().getPluginManager().getPlugin("miniCore").getDataFolder(), "config.yml");
                        customFile = YamlConfiguration.loadConfiguration(file);
                        // The current invisibility state picks the branch, so repeated calls
                        // alternate.
                        if (player.isInvisible()){
                            player.setInvisible(false);
                            player.sendMessage(ChatColor.YELLOW + "Your now visible again");
                            // Flight is removed even when it was granted by the fly command before
                            // vanishing.
                            if (player.getAllowFlight()){
                                player.setAllowFlight(false);
                            }
                        } else {
                            player.setInvisible(true);
                            player.setAllowFlight(true);
                            player.sendMessage(ChatColor.YELLOW + "Your now invisible");
                            // The config value is compared as text with true. A missing key, or
                            // any value whose text is not exactly true, leaves the armour in
                            // place.
                            if (String.valueOf(true).equals(customFile.getString("remove-armor"))){
                                player.getInventory().setArmorContents(null);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sender.sendMessage(ChatColor.AQUA + "Only players can go in vanish");
            }
        }
        return true;
    }
}
