/*
 * Handles /alert for holders of minicore.alert. At least one word is needed. The words are joined
 * with single spaces and broadcast after a red [ALERT] tag; otherwise only the sender gets the
 * usage line or a refusal.
 */
package me.mivavel.taggame;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Broadcasts the given words to everyone online with an alert prefix. Needs minicore.alert; the
 * console may use it too.
 */
public class CommandAlert implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("alert")) {
            if (sender.hasPermission("minicore.alert")) {
                if (args.length < 1) {
                    sender.sendMessage(ChatColor.RED + "Usage: /alert <message>");
                } else {
                    // Example: args [hello, all] broadcast as "[ALERT] hello all" in yellow.
                    Bukkit.getServer().broadcastMessage(ChatColor.RED + "[ALERT] " + ChatColor.YELLOW + String.join(" ", args));
                }
            } else {
                sender.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
            }
        }
        return true;
    }
}
