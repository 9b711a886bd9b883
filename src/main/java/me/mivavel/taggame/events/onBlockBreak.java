/*
 * Cancels a block break by any player lacking minicore.breakblocks and tells them why; for players
 * who have it, the event is left untouched.
 */
package me.mivavel.taggame.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Keeps players without minicore.breakblocks from breaking blocks.
 */
public class onBlockBreak implements Listener {
    @EventHandler
    public void onPlayerBreakBlock(BlockBreakEvent event) {
        if (!event.getPlayer().hasPermission("minicore.breakblocks")) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.RED + "You don't have the permission to break blocks!");
        }
    }
}
