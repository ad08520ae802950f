// Stand-in for Spigot's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    /**
     * Takes no damaged entity, unlike Spigot's.
     */
    public EntityDamageByEntityEvent(Entity damager, DamageCause cause, double damage) {
        super(cause, damage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
