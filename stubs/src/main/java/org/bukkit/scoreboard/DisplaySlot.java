// Stand-in for Spigot's DisplaySlot.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
