// Stand-in for a Spigot server: loads the plugin jars it is given, then runs console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld(String name) {
        return name.equals("world") ? world : null;
    }

    /**
     * Spigot's Server is an interface without a main method; here main loads a plugin from each
     * given path via its plugin.yml, enables it, runs console lines until stop or end of input,
     * then disables every plugin.
     */
    public static void main(String[] jars) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        for (String jar : jars) {
            ClassLoader loader = new URLClassLoader(new URL[] {Path.of(jar).toUri().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
            server.plugins.add(plugin);
            plugin.onEnable();
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null && !line.equals("stop"); line = console.readLine()) {
            try {
                server.run(line.split(" "));
            } catch (Exception e) {
                System.out.println("Error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    private void run(String[] words) throws ReflectiveOperationException {
        // Console words are test actions such as join, spawn, hit, die, tick and board, not Spigot
        // console commands; any other first word is taken as a player name followed by a command.
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1]));
                pluginManager.callEvent(new PlayerJoinEvent());
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent());
                players.remove(words[1]);
            }
            case "spawn" -> {
                LivingEntity entity = new LivingEntity(EntityType.valueOf(words[1]), Double.parseDouble(words[2]),
                        words.length > 3 ? Double.parseDouble(words[3]) : 0, words.length > 4 ? Double.parseDouble(words[4]) : 0);
                pluginManager.callEvent(new EntitySpawnEvent(entity));
                System.out.println("Max health " + entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue()
                        + ", health " + entity.getHealth()
                        + ", armor " + entity.getAttribute(Attribute.GENERIC_ARMOR).getBaseValue()
                        + ", knockback resistance " + entity.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).getBaseValue());
            }
            case "hit" -> {
                DamageCause cause = DamageCause.valueOf(words[2]);
                Entity damager = players.containsKey(words[1]) ? players.get(words[1]) : new LivingEntity(EntityType.valueOf(words[1]), 20, 0, 0);
                if (cause == DamageCause.PROJECTILE) {
                    damager = new Projectile((ProjectileSource) damager);
                }
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, cause, Double.parseDouble(words[3]));
                pluginManager.callEvent(event);
                System.out.println("Damage " + event.getDamage());
            }
            case "die" -> {
                EntityDeathEvent event = new EntityDeathEvent(EntityType.valueOf(words[1]), Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                System.out.println("Dropped experience " + event.getDroppedExp());
            }
            case "time" -> world.setFullTime(Long.parseLong(words[1]));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    world.setFullTime(world.getFullTime() + 1);
                    scheduler.tick();
                }
            }
            case "board" -> {
                Objective sidebar = players.get(words[1]).getScoreboard().getObjective(DisplaySlot.SIDEBAR);
                System.out.println(sidebar.getDisplayName());
                sidebar.getScores().forEach(score -> System.out.println(score.getEntry() + " | " + score.getScore()));
            }
            default -> {
                String label = words[1].substring(1);
                JavaPlugin plugin = plugins.stream().filter(p -> ((Map<?, ?>) p.getDescription().getOrDefault("commands", Map.of())).containsKey(label)).findFirst().orElse(null);
                if (plugin == null) {
                    System.out.println("Unknown command: " + label);
                } else if (!plugin.onCommand(players.get(words[0]), new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
                    // Prints the usage as written, whereas Spigot sends it to the sender with
                    // <command> replaced by the label.
                    System.out.println(((Map<?, ?>) ((Map<?, ?>) plugin.getDescription().get("commands")).get(label)).get("usage"));
                }
            }
        }
    }
}
