/*
 * Sets the quit broadcast to a red [-] and the name in gray, for example "[-] Alice left the
 * server".
 */
package me.mivavel.taggame.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the leave message with miniCore's own.
 */
public class PlayerLeave implements Listener {
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        event.setQuitMessage(ChatColor.RED + "[-] " + ChatColor.GRAY + event.getPlayer().getName() + " left the server");
    }
}
