// Stand-in for Spigot's Bukkit: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Only prints here; Spigot's messages players, returning a count.
     */
    public static void broadcastMessage(String message) {
        System.out.println(message);
    }

    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }
}
