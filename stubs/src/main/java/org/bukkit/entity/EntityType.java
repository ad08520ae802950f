// Stand-in for Spigot's EntityType: the player, arrows, the hostile mobs spawned here and the passive animals.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW, ZOMBIE, SKELETON,
    COW, MUSHROOM_COW, PIG, SHEEP, CHICKEN, RABBIT, GOAT, HORSE, DONKEY, MULE, LLAMA,
    CAT, OCELOT, WOLF, PARROT, FOX, TURTLE, BAT, COD, SALMON, PUFFERFISH, TROPICAL_FISH, SQUID, DOLPHIN, AXOLOTL
}
