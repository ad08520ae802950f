// Stand-in for Spigot's PlayerJoinEvent.
package org.bukkit.event.player;

/**
 * Carries no player, unlike Spigot's, whose getPlayer gives the one joining.
 */
public class PlayerJoinEvent {
}
