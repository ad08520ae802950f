// Stand-in for Spigot's BukkitScheduler: runs each repeating task after its delay, then every period ticks.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Scheduling the same Runnable again replaces its task; Spigot runs both.
        tasks.put(task, new long[] {tick + delay, period});
        return tasks.size();
    }

    public void tick() {
        tasks.forEach((task, due) -> {
            if (due[0] <= tick) {
                task.run();
                due[0] = tick + due[1];
            }
        });
        tick++;
    }
}
