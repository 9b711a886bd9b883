/*
 * Handles /message <player> <words>. The target is found by exact name among online players, and
 * every word after the name is joined into one message. The message is shown to both sides with an
 * arrow naming the other party. Then the plugin's message manager records this player as the
 * target's latest sender. replyCommand reads that record and sends its answer back through this
 * same command.
 */
package me.mivavel.taggame;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a private message to an online player and remembers the sender as the one they reply to.
 */
public class messageCommand implements CommandExecutor {
    private final Taggame plugin;

    public messageCommand(Taggame plugin) { this.plugin = plugin; }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("message")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // A name and at least one word are needed, so "/message Bob" alone gets the usage
                // line.
                if (args.length < 2) {
                    player.sendMessage(ChatColor.RED + "Usage: /message <player> <message>");
                    return true;
                }
                Player target = Bukkit.getPlayerExact(args[0]);
                if (target == null) {
                    player.sendMessage(ChatColor.RED + "This player isn't online!");
                    return true;
                }
                // Example: args [Bob, hi, there] give the message "hi there".
                String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                target.sendMessage(ChatColor.GRAY + "[" + player.getName() + " -> me] " + ChatColor.YELLOW + message);
                player.sendMessage(ChatColor.GRAY + "[me -> " + target.getName() + "] " + ChatColor.YELLOW + message);
                // Fetched here, not in the constructor: onEnable creates the manager after this command.
                plugin.getMessageManager().recentlyMessaged.put(target, player);
            } else {
                sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
                sender.sendMessage(ChatColor.RED + "If you are a player please contact the server admins so this can get fixed!");
            }
        }
        return true;
    }
}
