/*
 * Handles /reply <words> by finding who last messaged the sender in the plugin's message manager.
 * It then re-runs the text as a /message from the sender, so the answer is formatted, shown and
 * recorded exactly as a direct message would be. Because of that, the original sender's /reply now
 * points back at this player.
 */
package me.mivavel.taggame;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Answers the player who last sent the sender a private message, through /message.
 */
public class replyCommand implements CommandExecutor {
    private final Taggame plugin;

    public replyCommand(Taggame plugin) { this.plugin = plugin; }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("reply")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // Only the reply text is given; the target comes from the recorded sender.
                if (args.length < 1) {
                    player.sendMessage(ChatColor.RED + "Usage: /reply <message>");
                    return true;
                }
                // The map is keyed by recipient, so this gets the last player whose /message
                // reached this player.
                Player lastSender = plugin.getMessageManager().recentlyMessaged.get(player);
                if (lastSender == null) {
                    player.sendMessage(ChatColor.RED + "Nobody has messaged you yet!");
                    return true;
                }
                // Looked up again by name, so a sender who left, or left and came back, is found as they are now.
                Player target = Bukkit.getPlayerExact(lastSender.getName());
                if (target == null) {
                    player.sendMessage(ChatColor.RED + "This player isn't online!");
                    return true;
                }
                // Example: Bob's "/reply hello back" after Alice messaged him dispatches "message
                // Alice hello back" with Bob as sender.
                plugin.getServer().dispatchCommand(player, "message " + target.getName() + " " + String.join(" ", args));
            } else {
                sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
                sender.sendMessage(ChatColor.RED + "If you are a player please contact the server admins so this can get fixed!");
            }
        }
        return true;
    }
}
