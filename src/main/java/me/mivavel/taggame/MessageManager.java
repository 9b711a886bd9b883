/*
 * Holds a map pairing each player with another player, shared through the plugin's
 * getMessageManager.
 */
package me.mivavel.taggame;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class MessageManager {
    private Taggame main;

    public MessageManager(Taggame main) { this.main = main;}

    public HashMap<Player, Player> recentlyMessaged = new HashMap<>();
}
