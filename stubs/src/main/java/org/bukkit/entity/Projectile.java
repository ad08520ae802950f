// Stand-in for Spigot's Projectile: an arrow and who shot it.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {
    private final ProjectileSource shooter;

    public Projectile(ProjectileSource shooter) {
        super(EntityType.ARROW);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
