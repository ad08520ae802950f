/*
 * Keeps a shared static list of passive entity types, empty until initializeArrayList fills it.
 */
package org.spigotmc.daysgone;

import static org.bukkit.entity.EntityType.*;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.entity.EntityType;

public class EntityTypes {

    public static class Animals {
        //Passive animals keep their health when they spawn
        public static ArrayList<EntityType> animals = new ArrayList<>();

        /**
         * Each call appends all 25 types again, so a second call leaves every type in the list
         * twice.
         */
        public static void initializeArrayList() {
            Collections.addAll(animals, COW, MUSHROOM_COW, PIG, SHEEP, CHICKEN, RABBIT, GOAT, HORSE, DONKEY, MULE, LLAMA,
                    CAT, OCELOT, WOLF, PARROT, FOX, TURTLE, BAT, COD, SALMON, PUFFERFISH, TROPICAL_FISH, SQUID, DOLPHIN, AXOLOTL);
        }
    }
}
