// Stand-in for Spigot's Objective: its display name, slot and scores.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot displaySlot;

    Objective(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot displaySlot) {
        this.displaySlot = displaySlot;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, Score::new);
    }

    /**
     * Spigot's Objective lacks this; its Scoreboard lists scores per entry.
     */
    public Collection<Score> getScores() {
        return scores.values();
    }
}
