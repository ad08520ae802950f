// Stand-in for Spigot's Player: keeps its scoreboard and prints the titles and sounds sent to it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private Scoreboard scoreboard;

    public Player(String name) {
        super(EntityType.PLAYER, 20, 0, 0);
        this.name = name;
    }

    public Location getLocation() {
        return new Location();
    }

    /**
     * Null until setScoreboard runs, whereas Spigot's starts as the server's main scoreboard.
     */
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println("[title to " + name + "] " + title + " " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[sound to " + name + "] " + sound);
    }
}
