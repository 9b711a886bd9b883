// Stand-in for Bukkit's EntityDamageByEntityEvent: one player hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Player damager;
    private final Player entity;
    /**
     * The damage is fixed here, whereas Bukkit's event lets listeners change it with setDamage.
     */
    private final double damage;

    public EntityDamageByEntityEvent(Player damager, Player entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public Player getDamager() { return damager; }

    public Player getEntity() { return entity; }

    public double getDamage() { return damage; }
}
