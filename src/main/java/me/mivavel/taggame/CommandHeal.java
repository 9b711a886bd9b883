/*
 * Restores health to 20, either for the sender or, when one player name is given, for that online
 * player. The no-argument form heals whoever runs it; minicore.heal is consulted only when a
 * target is named. A missing permission or an unknown name produces a red reply. Two or more
 * arguments fall through, and the command simply returns true.
 */
package me.mivavel.taggame;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHeal implements CommandExecutor {
    private Taggame plugin;

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("heal")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;


                if (args.length < 1) {
                    double phealth = player.getHealth();
                    // Health is raised by the gap to 20, so the result is always 20: a player at 7
                    // gets 13 added.
                    double addhealth = 20 - phealth;

                    player.setHealth(phealth + addhealth);
                    player.sendMessage(ChatColor.YELLOW + "You have been healed");

                    return true;
                }

                else if (args.length == 1) {
                    try {
                            if (sender.hasPermission("minicore.heal")) {

                            } else {
                                sender.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
                                return true;
                            }
                        if(!sender.hasPermission("minicore.heal")) return true;

                            // The gap is measured from the sender's health, but the sum is still
                            // 20, so the target always ends at 20 whatever its own health was.
                            double phealth = player.getHealth();
                            double addhealth = 20 - phealth;

                            // getPlayerExact matches the full name only and returns null for
                            // anyone offline, which leads to the not-found reply.
                            Player target = Bukkit.getPlayerExact(args[0]);
                            if (target != null) {
                                target.setHealth(phealth + addhealth);
                                target.sendMessage(ChatColor.YELLOW + "You have been healed");
                                player.sendMessage(ChatColor.YELLOW + "You have healed " + target.getDisplayName());
                            } else {
                                player.sendMessage(ChatColor.RED + "Can't find this player");
                            }
                            return true;

                    } catch (NumberFormatException e) {
                        double phealth = player.getHealth();
                        double addhealth = 20 - phealth;

                        player.setHealth(phealth + addhealth);
                        player.sendMessage(ChatColor.YELLOW + "You have been healed");
                        return true;

                    }


                }
            } else {
                // Console senders reach this branch whatever arguments they pass.
                sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
                sender.sendMessage(ChatColor.RED + "If you are a player please contact the server admins so this can get fixed!");

            }
        }

        return true;
    }
}
