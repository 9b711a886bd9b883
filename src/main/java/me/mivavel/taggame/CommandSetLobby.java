/*
 * Saves the sending player's position as the lobby. The player needs minicore.setlobby. config.yml
 * is loaded fresh from miniCore's data folder on each call, so other keys already in it survive
 * the save. The new Location values replace any earlier lobby.
 */
package me.mivavel.taggame;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the sending player's position under Location in the miniCore config.yml, where
 * CommandGoLobby reads it.
 */
public class CommandSetLobby implements CommandExecutor {
    /**
     * Static, and both are overwritten on every call before use, so no state carries over between
     * calls.
     */
    private static File file;
    private static FileConfiguration customFile;

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("setlobby")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                try {
                    if (sender.hasPermission("minicore.setlobby")) {
                        // If no plugin named miniCore is loaded, getPlugin gives null and the
                        // NullPointerException lands in the catch below, so the player gets no
                        // message.
                        file = new File(Bukkit.getServer().getPluginManager().getPlugin("miniCore").getDataFolder(), "config.yml");
                        customFile = YamlConfiguration.loadConfiguration(file);
                        Location location = player.getLocation();
                        // Block coordinates are floored: X 10.7 is stored as 10 and Z -3.2 as -4,
                        // so the fraction is lost, while yaw and pitch keep theirs.
                        customFile.set("Location.X", location.getBlockX());
                        customFile.set("Location.Y", location.getBlockY());
                        customFile.set("Location.Z", location.getBlockZ());
                        customFile.set("Location.Yaw", location.getYaw());
                        customFile.set("Location.Pitch", location.getPitch());
                        // A failed write throws IOException; the catch prints the stack trace and
                        // skips the success message.
                        customFile.save(file);
                        player.sendMessage(ChatColor.GREEN + "The lobby is set to your position");
                    } else {
                        sender.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
                    }
                } catch (Exception e) {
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
