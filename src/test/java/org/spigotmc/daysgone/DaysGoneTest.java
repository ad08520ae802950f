/*
 * Tests the plugin end to end by starting org.bukkit.Server as a separate JVM in a temporary
 * folder, feeding it console lines and checking what it prints and the config.yml the plugin
 * saves. Runs within one test share that folder, so a later run starts from the config an earlier
 * one saved.
 */
package org.spigotmc.daysgone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Runs the built plugin in the stand-in server from stubs/, in a folder with no plugins/ yet
class DaysGoneTest {
    /**
     * A new empty directory per test, used as the server's working directory so plugins/ lands
     * inside it.
     */
    @TempDir
    Path folder;

    private String run(String... lines) throws Exception {
        // Drops class path entries ending in classes, so plugin classes come only from the
        // directory passed to the server.
        String jars = System.getProperty("java.class.path").replaceAll("[^:]*classes:?", "");
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp", jars, "org.bukkit.Server",
                new File("target/classes").getAbsolutePath()).directory(folder.toFile()).redirectErrorStream(true).start();
        server.getOutputStream().write(String.join("\n", lines).getBytes("UTF-8"));
        // Closing standard input ends the server's console loop like a stop line; otherwise the
        // read below never returns.
        server.getOutputStream().close();
        // Waits for the server to exit, then strips each § and the character after it so colour
        // codes vanish.
        return new String(server.getInputStream().readAllBytes(), "UTF-8").replaceAll("\u00a7.", "");
    }

    private String config() throws Exception {
        return Files.readString(folder.resolve("plugins/DaysGone/config.yml"));
    }

    /**
     * With no expected lines, asserts that no output line starts with the prefix.
     */
    private static void assertLines(String output, String start, String... expected) {
        assertEquals(List.of(expected), output.lines().filter(line -> line.startsWith(start)).toList(), output);
    }

    @Test
    void enableWritesDefaultsAndKeepsAValidConfig() throws Exception {
        // A bare stop with no config file makes the plugin save its defaults.
        run("stop");
        assertEquals("Day: 1\nScale-rate: 0.35\nBalance-rate: 2.0\nExperience-Rate: 2.85\nTimer-Paused: false\n", config());
        Files.writeString(folder.resolve("plugins/DaysGone/config.yml"), "Day: 4\nScale-rate: 0.5\nBalance-rate: 1.0\nExperience-Rate: 1.0\n");
        // Day 4 at scale rate 0.5 shows 4 x 0.5 = x2.000, so the file's values were loaded.
        assertLines(run("time 6000", "join Alice", "tick 1", "board Alice", "Alice /daysgone exprate 0"), "Mob", "Mob Scaling: x2.000 | 2");
        run("stop");
        assertTrue(config().startsWith("Day: 4\n"));
    }

    @Test
    void dayCommandSavesBroadcastsAndShowsOnTheSidebar() throws Exception {
        String output = run("time 6000", "join Alice", "Alice /daysgone day 3", "board Alice");
        // Day 3 at the default rate 0.35 gives x1.050; full time 6000 reads 12:00.
        assertTrue(output.contains("Day set to: 3\nCurrent Scaling:\nDays Passed: 3 | 1\nMob Scaling: x1.050 | 2\nClock: 12:00 | 3"), output);
        assertTrue(config().startsWith("Day: 3\n"));
    }

    @Test
    void rateCommandsSaveBroadcastAndScale() throws Exception {
        String output = run("time 6000", "join Alice", "Alice /daysgone scalerate 0.5", "board Alice", "Alice /daysgone exprate 1", "die ZOMBIE 5");
        assertLines(output, "Mob", "Mob Scaling: x0.500 | 2");
        assertLines(output, "Scale", "Scale rating set to: x0.5");
        assertTrue(output.contains("Experience rating set to: x1\nDropped experience 10"), output);
        assertTrue(config().contains("Scale-rate: 0.5\nBalance-rate: 2.0\nExperience-Rate: 1.0\n"));
    }

    @Test
    void timerPauseTogglesAndBadArgumentsShowTheUsage() throws Exception {
        String output = run("time 6000", "join Alice", "Alice /daysgone timer pause", "tick 1", "board Alice", "Alice /daysgone timer pause", "Alice /daysgone day", "Alice /daysgone day 2.5");
        assertLines(output, "Clock", "Clock: PAUSED:* | 3");
        assertLines(output, "Timer", "Timer paused", "Timer resumed");
        assertLines(output, "Day set");
        // Three pieces means two usage lines, for the bare day and for day 2.5.
        assertEquals(3, output.split("\n/daysgone <").length, output);
        assertTrue(config().startsWith("Day: 1\n") && config().endsWith("Timer-Paused: false\n"));
    }

    @Test
    void mobDamageIsScaledButNotAPlayers() throws Exception {
        String output = run("join Alice", "hit ZOMBIE ENTITY_ATTACK 4", "hit Alice ENTITY_ATTACK 4", "hit Alice PROJECTILE 4", "hit SKELETON PROJECTILE 4");
        assertLines(output, "Damage", "Damage 4.7", "Damage 4.0", "Damage 4.0", "Damage 4.7");
    }

    @Test
    void experienceIsScaledButNotAPlayers() throws Exception {
        assertLines(run("die ZOMBIE 5", "die PLAYER 5"), "Dropped", "Dropped experience 19", "Dropped experience 5");
    }

    @Test
    void spawnScalesMonstersUpToTheCapButNotAnimals() throws Exception {
        // At day 300 the zombie with armor 2 and knockback resistance 0.5 reaches the 2048 health
        // cap.
        String output = run("spawn ZOMBIE 20", "spawn COW 10", "time 6000", "join Alice", "Alice /daysgone day 300", "spawn ZOMBIE 20 2 0.5");
        assertLines(output, "Max", "Max health 7.0, health 7.0, armor 0.0, knockback resistance 0.0",
                "Max health 10.0, health 10.0, armor 0.0, knockback resistance 0.0",
                "Max health 2048.0, health 2048.0, armor 105.0, knockback resistance 26.25");
    }

    @Test
    void onlyTheLastQuitPausesAndAJoinResumes() throws Exception {
        assertLines(run("join Alice", "join Bob", "quit Bob", "quit Alice", "join Alice"), "Server is", "Server is populated. Resuming scaling.",
                "Server is populated. Resuming scaling.", "Server is empty. Pausing scaling.", "Server is populated. Resuming scaling.");
    }

    @Test
    void passingDawnStartsTheNextDayUnlessPaused() throws Exception {
        // Full time 23990 plus 21 ticks passes 24000, so Day becomes 2 and the clock reads 06:00.
        String output = run("time 23990", "join Alice", "tick 21", "board Alice");
        assertLines(output, "[title", "[title to Alice] A NEW SUN! +0.35 scale rates");
        assertLines(output, "Clock", "Clock: 06:00 | 3");
        assertTrue(config().startsWith("Day: 2\n"));
        // Starts from the saved Day 2; with the timer paused, no title appears and Day stays 2.
        assertLines(run("time 23990", "join Alice", "Alice /daysgone timer pause", "tick 21"), "[title");
        assertTrue(config().startsWith("Day: 2\n"));
    }
}
