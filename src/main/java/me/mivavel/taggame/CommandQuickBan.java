/*
 * Bans an online player by name in one step. The quickban command, given exactly one argument,
 * adds that name to the server's name ban list and kicks the player. The ban reason comes from
 * ban_system.ban-reason in config.yml, which is reread on each use. Senders lacking
 * minicore.quickban, console senders, and calls with two or more arguments get no response.
 */
package me.mivavel.taggame;

import java.io.File;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandQuickBan implements CommandExecutor {
    private static File file;
    private static FileConfiguration customFile;

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (command.getName().equalsIgnoreCase("quickban")){
            if (sender.hasPermission("minicore.quickban")){
                if (sender instanceof Player) {
                    Player p = (Player) sender;

                    if (args.length < 1) {
                        p.sendMessage(ChatColor.RED + "Please give a player to ban!");
                        return true;
                    }

                    else if(args.length == 1){
                        // The online lookup only decides whether to ban; the ban itself is stored
                        // under the name exactly as typed.
                        Player target = Bukkit.getPlayerExact(args[0]);

                        file = new File(Bukkit.getServer().getPluginManager().getPlugin("miniCore").getDataFolder(), "config.yml");
                        customFile = YamlConfiguration.loadConfiguration(file);
                        String reason = customFile.getString("ban_system.ban-reason");
                        if (target == null){
                            p.sendMessage(ChatColor.RED + "This player isn't online!");
                        } else {
                            p.sendMessage(ChatColor.GREEN + "Player banned");
                            // A null expiry makes the ban permanent, and the source is recorded as
                            // miniCore Ban. The kick comes after the ban is added, so the player
                            // cannot simply reconnect.
                            Bukkit.getServer().getBanList(BanList.Type.NAME).addBan(args[0], reason, null, "miniCore Ban");
                            Bukkit.getPlayerExact(args[0]).kickPlayer("You are banned from this server");
                        }
                    }
                }
            }
        }
        return true;
    }
}
