// Stand-in for Spigot's LivingEntity: health and the max-health, armor and knockback-resistance attributes.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private double health;

    public LivingEntity(EntityType type, double health, double armor, double knockbackResistance) {
        super(type);
        this.health = health;
        attributes.put(Attribute.GENERIC_MAX_HEALTH, new AttributeInstance(health));
        attributes.put(Attribute.GENERIC_ARMOR, new AttributeInstance(armor));
        attributes.put(Attribute.GENERIC_KNOCKBACK_RESISTANCE, new AttributeInstance(knockbackResistance));
    }

    public double getHealth() {
        return health;
    }

    /**
     * Accepts any value; Spigot throws IllegalArgumentException below 0 or above max health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }
}
