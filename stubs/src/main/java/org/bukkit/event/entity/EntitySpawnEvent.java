// Stand-in for Spigot's EntitySpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable, unlike Spigot's.
 */
public class EntitySpawnEvent {
    private final Entity entity;

    public EntitySpawnEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
