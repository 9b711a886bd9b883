/*
 * Prints a fixed help page, listing the plugin's commands, to a player who runs minicore and holds
 * minicore.help. The list is written out line by line here. It does not change with the feature
 * flags that Taggame reads from config when it registers commands, so a new command must be added
 * here by hand to appear. Without the permission nothing is sent, and console senders get the
 * players-only notice.
 */
package me.mivavel.taggame;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHelp implements CommandExecutor {
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
            if (command.getName().equalsIgnoreCase("minicore")) {
                if (sender instanceof Player) {
                    Player player = (Player) sender;

                        try {
                            if (sender.hasPermission("minicore.help")) {
                                // The page is a gray boxed header, a blank line, the entries,
                                // another blank line and a boxed footer, each sent as a separate
                                // chat message.
                                player.sendMessage(ChatColor.GRAY + "# +-------------------------------------------+ #");
                                player.sendMessage(ChatColor.GRAY + "# |                         " + ChatColor.YELLOW + "miniCore help" + ChatColor.GRAY + "                         | #");
                                player.sendMessage(ChatColor.GRAY + "# +-------------------------------------------+ #");
                                player.sendMessage(" ");
                                // Each entry pairs a yellow command name with a gray description.
                                // The names are display text only and are not checked against the
                                // commands declared for the plugin or registered in loadCommands.
                                player.sendMessage(ChatColor.YELLOW + "tag-start -" + ChatColor.GRAY + " Start a tag game");
                                player.sendMessage(ChatColor.YELLOW + "bangui -" + ChatColor.GRAY + " Opens a GUI to ban a person");
                                player.sendMessage(ChatColor.YELLOW + "alert -" + ChatColor.GRAY + " Alerts everyone in the server");
                                player.sendMessage(ChatColor.YELLOW + "fly -" + ChatColor.GRAY + " Toggle fly mode");
                                player.sendMessage(ChatColor.YELLOW + "minicore -" + ChatColor.GRAY + " Shows all the commands");
                                player.sendMessage(ChatColor.YELLOW + "message -" + ChatColor.GRAY + " Message a player");
                                player.sendMessage(ChatColor.YELLOW + "vanish -" + ChatColor.GRAY + " Toggle vanish");
                                player.sendMessage(ChatColor.YELLOW + "gmc -" + ChatColor.GRAY + " Change your gamemode to creative");
                                player.sendMessage(ChatColor.YELLOW + "gms -" + ChatColor.GRAY + " Change your gamemode to survival");
                                player.sendMessage(ChatColor.YELLOW + "heal -" + ChatColor.GRAY + " Heal yourself");
                                player.sendMessage(" ");
                                player.sendMessage(ChatColor.GRAY + "# +--------------------------------------------+ #");
                                player.sendMessage(ChatColor.GRAY + "# |                  Made by Acme Plugin Team                 | #");
                                player.sendMessage(ChatColor.GRAY + "# +--------------------------------------------+ #");
                            }

                        } catch (Exception e) {
                            // Exceptions are printed to the console only. By then the player may
                            // already have received part of the page.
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
