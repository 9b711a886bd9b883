/*
 * Teleports the sending player to a lobby point stored in the plugin's config.yml when the lobby
 * command is run by a holder of minicore.lobby. The file is reloaded from disk on every call, so
 * edits to the saved coordinates take effect without a restart.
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

public class CommandGoLobby implements CommandExecutor {
    /**
     * Static, so all instances share these fields; each run overwrites them before use, and
     * nothing reads them between calls.
     */
    private static File file;
    private static FileConfiguration customFile;
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("lobby")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                try {
                    if (sender.hasPermission("minicore.lobby")) {
                        file = new File(Bukkit.getServer().getPluginManager().getPlugin("miniCore").getDataFolder(), "config.yml");
                        customFile = YamlConfiguration.loadConfiguration(file);
                        // getInt returns 0 for a missing key, so an unset lobby sends the player
                        // to block 0, 0, 0. Yaw and pitch are also read as whole numbers and then
                        // widened to float.
                        int x = customFile.getInt("Location.X");
                        int y = customFile.getInt("Location.Y");
                        int z = customFile.getInt("Location.Z");
                        float yaw = customFile.getInt("Location.Yaw");
                        float pitch = customFile.getInt("Location.Pitch");
                        // Adding 0.5 centres the player on the block: a stored X of 10 and Z of -4
                        // become 10.5 and -3.5. The world is always the one named world.
                        Location lobbyLoc = new Location(Bukkit.getWorld("world"), x + 0.5, y, z + 0.5, yaw, pitch);
                        player.teleport(lobbyLoc);
                    }
                } catch (Exception e) {
                    // Exceptions, including any from looking up the plugin or the world, are only
                    // printed, and the player stays where they are.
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
