// Stand-in for Spigot's EntityDamageEvent: its cause and the damage, which a listener may change.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    public enum DamageCause {
        DRAGON_BREATH, ENTITY_ATTACK, ENTITY_EXPLOSION, ENTITY_SWEEP_ATTACK, PROJECTILE
    }

    private final DamageCause cause;
    private double damage;

    public EntityDamageEvent(DamageCause cause, double damage) {
        this.cause = cause;
        this.damage = damage;
    }

    public DamageCause getCause() {
        return cause;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }
}
