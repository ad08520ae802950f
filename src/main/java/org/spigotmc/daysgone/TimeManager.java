/*
 * Turns the full time of the world named "world" into an hh:mm clock and advances the plugin's day
 * when a game day ends. While the timer is paused or nobody is online, both clock methods return a
 * marker instead and the day does not move. getHour detects the day boundary and calls nextDay.
 * dayChanged makes that happen once per boundary: it is set when the day advances and cleared once
 * time reaches 1000 ticks.
 */
package org.spigotmc.daysgone;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class TimeManager {
    private static boolean dayChanged = false;
    public static boolean timerPaused = false;
    /**
     * Evaluated once when the class loads; after that only the join and quit handlers change it.
     */
    public static boolean serverIsEmpty = Bukkit.getOnlinePlayers().isEmpty();

    //A Minecraft day is 24,000 ticks or 20 minutes
    public static String getHour(long time, FileConfiguration config) {
        if (!timerPaused && !serverIsEmpty) {
            // Tick 0 is 06:00 and each 1000 ticks is one hour, so 1000–1999 is 07 and 18000–18999
            // wraps to 00. Each band clears dayChanged so the next boundary can advance the day.
            if (time >= 1000 && time <= 1999) {
                dayChanged = false;
                return "07";
            } else if (time >= 2000 && time <= 2999) {
                dayChanged = false;
                return "08";
            } else if (time >= 3000 && time <= 3999) {
                dayChanged = false;
                return "09";
            } else if (time >= 4000 && time <= 4999) {
                dayChanged = false;
                return "10";
            } else if (time >= 5000 && time <= 5999) {
                dayChanged = false;
                return "11";
            } else if (time >= 6000 && time <= 6999) {
                dayChanged = false;
                return "12";
            } else if (time >= 7000 && time <= 7999) {
                dayChanged = false;
                return "13";
            } else if (time >= 8000 && time <= 8999) {
                dayChanged = false;
                return "14";
            } else if (time >= 9000 && time <= 9999) {
                dayChanged = false;
                return "15";
            } else if (time >= 10000 && time <= 10999) {
                dayChanged = false;
                return "16";
            } else if (time >= 11000 && time <= 11999) {
                dayChanged = false;
                return "17";
            } else if (time >= 12000 && time <= 12999) {
                dayChanged = false;
                return "18";
            } else if (time >= 13000 && time <= 13999) {
                dayChanged = false;
                return "19";
            } else if (time >= 14000 && time <= 14999) {
                dayChanged = false;
                return "20";
            } else if (time >= 15000 && time <= 15999) {
                dayChanged = false;
                return "21";
            } else if (time >= 16000 && time <= 16999) {
                dayChanged = false;
                return "22";
            } else if (time >= 17000 && time <= 17999) {
                dayChanged = false;
                return "23";
            } else if (time >= 18000 && time <= 18999) {
                dayChanged = false;
                return "00";
            } else if (time >= 19000 && time <= 19999) {
                dayChanged = false;
                return "01";
            } else if (time >= 20000 && time <= 20999) {
                dayChanged = false;
                return "02";
            } else if (time >= 21000 && time <= 21999) {
                dayChanged = false;
                return "03";
            } else if (time >= 22000 && time <= 22999) {
                dayChanged = false;
                return "04";
            } else if (time >= 23000 && time <= 23999) {
                dayChanged = false;
                return "05";
            } else if (time < 24000 && time >= 1000) {
                return "||";
            } else {
                // Reached below tick 1000 or from 24000 up, since full time keeps counting past
                // one day. At 24000 the day advances and time is set back to 0. Refreshes during
                // 0–999 then just show 06 until the 07 band clears the flag. A world still under
                // tick 1000 at startup also advances once.
                if (!dayChanged) {
                    nextDay(config);
                    dayChanged = true;
                    Bukkit.getServer().getWorld("world").setFullTime(0);
                }
                return "06";
            }
        } else {
            return ChatColor.DARK_RED + "PAUSED";
        }
    }

    public static String getMinute(long time) {
        if (!timerPaused && !serverIsEmpty) {
            // Drops whole hours and converts the remaining 0–999 ticks at 16.65 ticks per minute,
            // e.g. 1500 leaves 500 and 500 / 16.65 ≈ 30.03 gives "30".
            if (time >= 1000) {
                int mult = (int) time / 1000;
                time = time - (mult * 1000);
                String s = ((int) ((int) time / 16.65)) + "";
                if (((int) ((int) time / 16.65)) < 10) {
                    return "0" + s;
                } else {
                    return s;
                }
            } else {
                String s = ((int) ((int) time / 16.65)) + "";
                if (((int) ((int) time / 16.65)) < 10) {
                    return "0" + s;
                } else {
                    return s;
                }
            }
        } else {
            return "*";
        }
    }

    public static void playGlobalSunRiseSound() {
        Bukkit.getOnlinePlayers().forEach(player -> {
            // Volume above 1 lets the horn carry well beyond the player.
            player.playSound(player.getLocation(), Sound.EVENT_RAID_HORN, 100.0F, 1.0F);
            });
        }

    public static void nextDay(FileConfiguration config) {
        // Repeats getHour's guards so the day only moves once per boundary and while the timer
        // runs with someone online.
        if (!dayChanged) {
            if (!timerPaused && !serverIsEmpty) {
                Bukkit.getOnlinePlayers().forEach(player -> {
                    player.sendTitle(ChatColor.GOLD + "A NEW SUN!", ChatColor.RED + "+" + ScoreboardManager.scaleRate + " scale rates", 1, 20, 1);
                });
                playGlobalSunRiseSound();
                // Changed in memory only; it reaches disk on the next saveConfig, from a command
                // or on disable.
                config.set("Day", (config.getInt("Day") + 1));
                Main.currentDay = config.getInt("Day");
            }
        }
    }
}
