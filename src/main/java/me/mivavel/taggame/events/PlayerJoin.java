/*
 * Sets the join broadcast to a green [+] and the name in gray, for example "[+] Alice joined the
 * server".
 */
package me.mivavel.taggame.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Replaces the join message with miniCore's own.
 */
public class PlayerJoin implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        event.setJoinMessage(ChatColor.GREEN + "[+] " + ChatColor.GRAY + event.getPlayer().getName() + " joined the server");
    }
}
