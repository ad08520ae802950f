// Stand-in for Spigot's PlayerQuitEvent.
package org.bukkit.event.player;

/**
 * Carries no player, unlike Spigot's, whose getPlayer gives the one leaving.
 */
public class PlayerQuitEvent {
}
