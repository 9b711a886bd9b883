/*
 * Puts the sending player into survival mode when survival is run by a holder of
 * minicore.survival. Without the permission nothing happens and no message is sent. Console
 * senders are told that only players can use it.
 */
package me.mivavel.taggame;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSurvival  implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("survival")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                try {
                    if (sender.hasPermission("minicore.survival")){
                        player.setGameMode(GameMode.SURVIVAL);
                        player.sendMessage(ChatColor.YELLOW + "Changed your gamemode to survival!");

                    }
                } catch (Exception e) {
                    // Exceptions from the mode change are printed to the console only, with no
                    // reply to the player.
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
