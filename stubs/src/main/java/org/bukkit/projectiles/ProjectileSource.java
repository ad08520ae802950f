// Stand-in for Spigot's ProjectileSource.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
