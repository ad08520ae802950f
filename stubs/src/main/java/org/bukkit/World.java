// Stand-in for Spigot's World: keeps its full time in ticks.
package org.bukkit;

public class World {
    private long fullTime;

    public long getFullTime() {
        return fullTime;
    }

    public void setFullTime(long time) {
        fullTime = time;
    }
}
