// Stand-in for Spigot's Location: a place that a sound is played at.
package org.bukkit;

public class Location {
}
