/*
 * Handles the fly command by toggling whether the sending player may fly, so each successful run
 * undoes the previous one. Only players holding minicore.fly are changed. Other players get a
 * refusal message, and console senders get a players-only notice. The handler returns true on
 * every path, so the server never replies with the command's usage text.
 */
package me.mivavel.taggame;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFly implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("fly")){
            if (sender instanceof Player) {
                Player player = (Player) sender;

                    try {
                        if (sender.hasPermission("minicore.fly")) {
                            if (sender.hasPermission("minicore.fly")){
                                // The current allow-flight flag picks the branch. A player who can
                                // fly loses it and gets a red message; anyone else gains it and
                                // gets a green one.
                                if (player.getAllowFlight()){
                                    player.setAllowFlight(false);
                                    player.sendMessage(ChatColor.RED + "Disabled " + ChatColor.YELLOW + "fly mode");
                                } else {
                                    player.setAllowFlight(true);
                                    player.sendMessage(ChatColor.GREEN + "Enabled " + ChatColor.YELLOW + "fly mode");
                                }
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
                        }

                    } catch (Exception e) {
                        // Any exception is printed to the console only, and the player gets no
                        // reply.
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
