/*
 * Builds the sidebar each player sees, showing the day count, the mob scaling factor and an
 * in-game clock, and holds the rates the rest of the plugin reads. setServerScoreboard gives every
 * online player a freshly built board. Building it calls TimeManager.getHour, which can advance
 * the day and reset world time, so the day only moves while someone is online.
 */
package org.spigotmc.daysgone;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager extends JavaPlugin {
    public static double expRate = 12.25;
    public static double scaleRate = .85;
    public static double balanceRate = 0;

    public static void setServerScoreboard(int day, FileConfiguration config) {
        Bukkit.getOnlinePlayers().forEach(player -> {
            player.setScoreboard(createScoreboard(day, config));
        });
    }

    public static Scoreboard createScoreboard(int day, FileConfiguration config) {
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = scoreboard.registerNewObjective("ServerName", "dummy", "Test Server");
        obj.setDisplayName("Current Scaling:");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        // The shown factor is day × scaleRate to three decimals, e.g. day 3 at 0.35 shows 1.050.
        String s = String.format("%.3f", day * scaleRate);
        Score first = obj.getScore("Days Passed: " + ChatColor.YELLOW + day);
        Score second = obj.getScore("Mob Scaling: " + ChatColor.GOLD + "x" + ChatColor.AQUA + s );
        Score third = obj.getScore("Clock: " + TimeManager.getHour(Bukkit.getServer().getWorld("world").getFullTime(), config) + ":" + TimeManager.getMinute(Bukkit.getServer().getWorld("world").getFullTime()));
        first.setScore(1);
        second.setScore(2);
        third.setScore(3);
        return scoreboard;
    }

}
