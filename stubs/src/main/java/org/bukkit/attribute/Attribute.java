// Stand-in for Spigot's Attribute.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH, GENERIC_ARMOR, GENERIC_KNOCKBACK_RESISTANCE
}
