// Stand-in for Spigot's EntityDeathEvent: the dead entity's type and the experience it drops.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;

public class EntityDeathEvent {
    private final EntityType entityType;
    private int droppedExp;

    public EntityDeathEvent(EntityType entityType, int droppedExp) {
        this.entityType = entityType;
        this.droppedExp = droppedExp;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(int droppedExp) {
        this.droppedExp = droppedExp;
    }
}
