/*
 * Makes non-player mobs harder as an in-game day count rises: they spawn with more health, hit
 * harder and drop more experience. onEnable loads the day and rates from the plugin config into
 * static fields of ScoreboardManager and TimeManager, registers the inner listener and starts a
 * scoreboard refresh once a second. The listener reads currentDay and those static rates on every
 * event. TimeManager advances the day during that refresh, and the daysgone command changes the
 * rates, the day and the timer pause.
 */
package org.spigotmc.daysgone;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitScheduler;
import org.spigotmc.daysgone.EntityTypes.Animals;

public class Main extends JavaPlugin implements Listener {
    public static Boolean paused = false;
    FileConfiguration config = getConfig();
    /**
     * Shared day counter, loaded in onEnable, set by the day command and advanced by
     * TimeManager.nextDay; the damage, experience and health formulas all multiply by it.
     */
    static int currentDay = 1;

    @Override
    public void onEnable() {

        //Setup server configs
        if (config.getInt("Day") <= 0 || config.getDouble("Day") <= 0.001 || config.getDouble("Balance-rate") <= 0.1 || config.getDouble("Experience-Rate") <= 0.01) {
          // Runs when a checked key is missing (it reads as zero) or too small. All five keys are
          // rewritten, including Scale-rate, which is not tested, while Day is kept if already
          // positive. E.g. a fresh config becomes Day 1, scale 0.35, balance 2.
          config.set("Day", Math.max(config.getInt("Day"), 1));
          config.set("Scale-rate", 0.35);
          config.set("Balance-rate", 2d);
          config.set("Experience-Rate", 2.85);
          config.set("Timer-Paused", false);
          saveConfig();
        }

        //Setting currentDay int to read day from config
        currentDay = config.getInt("Day");

        //Then it registers the listener
        getServer().getPluginManager().registerEvents(new mainListener(), this);

        //Launch scoreboard maker and handle time manager
        BukkitScheduler scheduler = getServer().getScheduler();
        // Every 20 ticks each online player gets a new scoreboard, and TimeManager.getHour runs
        // only inside that rebuild, so this task also drives the clock and the day advance.
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {

            @Override
            public void run() {
                ScoreboardManager.setServerScoreboard(currentDay, config);
            }
        }, 0L, 20L);

        // The rates are copied into static fields so the listener and scoreboard can read them;
        // the commands update both the fields and the config.
        ScoreboardManager.scaleRate = config.getDouble("Scale-rate");
        ScoreboardManager.balanceRate = config.getDouble("Balance-rate");
        ScoreboardManager.expRate = config.getDouble("Experience-Rate");
        TimeManager.timerPaused = config.getBoolean("Timer-Paused");
        ScoreboardManager.setServerScoreboard(currentDay, config);

        EntityTypes.Animals.initializeArrayList();
    }

    @Override
    public void onDisable() {
        // Day is changed by nextDay through config.set without a save, so this write is what keeps
        // it across restarts.
        saveConfig();
    }

    /**
     * Damage is multiplied by 1 + day × scaleRate / balanceRate, e.g. day 4, scale 0.35 and
     * balance 2 give 1.7, so 5 damage becomes 8.5. If the factor would lower the value, as with a
     * negative rate, the input is returned unchanged.
     */
    private double damageScaledOutput(Double input) {
        if (input + (input * ((Main.currentDay * ScoreboardManager.scaleRate) / ScoreboardManager.balanceRate)) >= input) {
            return (input + (input * ((Main.currentDay * ScoreboardManager.scaleRate) / ScoreboardManager.balanceRate)));
        } else return input;
    }



    public class mainListener implements Listener {

        @EventHandler
        public void playerLeaveEvent(PlayerQuitEvent event){
            // Subtracts the quitting player from the online count; if nobody else is left,
            // serverIsEmpty freezes the clock and day advance.
            if (Bukkit.getOnlinePlayers().size() - 1 < 1) {
                TimeManager.serverIsEmpty = true;
                Bukkit.broadcastMessage(ChatColor.BOLD + "" + ChatColor.RED + "Server is empty. Pausing scaling.");
            }
        }

        @EventHandler
        public void playerJoinEvent(PlayerJoinEvent event) {
            // Clears the empty flag so getHour and getMinute run again; the message is broadcast
            // on every join.
            if (!Bukkit.getOnlinePlayers().isEmpty()) {
                TimeManager.serverIsEmpty = false;
                Bukkit.broadcastMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Server is populated. Resuming scaling.");
            }
        }

        @EventHandler
        public void entityDamageEntityEvent(EntityDamageByEntityEvent event) {
            // Only damage from non-player damagers is scaled, so players' own hits stay unchanged.
            if ((!(event.getDamager() instanceof  Player))) {
                if (event.getCause() == EntityDamageEvent.DamageCause.DRAGON_BREATH || event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK || event.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION || event.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK) {
                    event.setDamage(damageScaledOutput(event.getDamage()));
                } else if (event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
                        // With a PROJECTILE cause the damager is the projectile, so whether to
                        // scale depends on who fired it.
                        Projectile projectile = (Projectile) event.getDamager();
                        ProjectileSource shooter = projectile.getShooter();
                        // Projectiles shot by players are not scaled
                        if (!(shooter instanceof Player)) {
                            event.setDamage(damageScaledOutput(event.getDamage()));
                        }
                    }
            }
        }

        @EventHandler
        public void entityDeathEvent(EntityDeathEvent event) {
            if (event.getEntityType() != EntityType.PLAYER) {
                // (xp + truncated xp × expRate × day) × day, e.g. 5 xp, rate 2.85, day 2: 28.5
                // truncates to 28, then (5 + 28) × 2 = 66.
                event.setDroppedExp(((event.getDroppedExp() + (int) (event.getDroppedExp() * ScoreboardManager.expRate * currentDay)) * currentDay));
            }
        }

        @EventHandler
        public void onEntitySpawn(EntitySpawnEvent event) {
            Entity ai = event.getEntity();

            if (ai instanceof LivingEntity) {
                if (!(ai instanceof Player)) {
                    // Types listed in Animals.animals are never scaled.
                    if (!Animals.animals.contains(ai.getType())) {
                        LivingEntity ent = (LivingEntity) ai;
                        AttributeInstance aiHP = ent.getAttribute(Attribute.GENERIC_MAX_HEALTH);
                        AttributeInstance aiARM = ent.getAttribute(Attribute.GENERIC_ARMOR);
                        AttributeInstance aiKBR = ent.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE);

                        if (aiHP != null) {
                            double defARM = aiARM.getDefaultValue();
                            double defKBR = aiKBR.getDefaultValue();

                            // Max health becomes spawn health × day × scaleRate, e.g. a 20-health
                            // mob gets 28 on day 4 at 0.35 and 7 on day 1. At 2047 or more it is
                            // clamped to 2048, and only then are armor and knockback resistance
                            // raised from their defaults by day × scaleRate / balanceRate.
                            if (ent.getHealth() * (currentDay * ScoreboardManager.scaleRate) < 2047) {
                                // A zero or negative product leaves the base value as it was.
                                if ((ent.getHealth() * (currentDay * ScoreboardManager.scaleRate)) > 0) {
                                    aiHP.setBaseValue(ent.getHealth() * (currentDay * ScoreboardManager.scaleRate));
                                }
                            } else {
                                aiHP.setBaseValue(2048);
                                aiARM.setBaseValue(defARM * ((currentDay * ScoreboardManager.scaleRate) / ScoreboardManager.balanceRate));
                                aiKBR.setBaseValue(defKBR * ((currentDay * ScoreboardManager.scaleRate) / ScoreboardManager.balanceRate));
                            }
                            // Sets current health to the new maximum so the mob does not keep its
                            // spawn health.
                            ent.setHealth(aiHP.getBaseValue());
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles /daysgone from players only, with two arguments. Each branch updates the static
     * value, the config and the file, then refreshes the scoreboard or broadcasts the change.
     * Returning false for the console, wrong arguments, unknown subcommands or non-numeric values
     * makes Bukkit show the usage.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            if (label.equalsIgnoreCase("daysgone") && args.length == 2) try {
                if(args[0].equalsIgnoreCase("scalerate")) {
                    // The value is parsed before anything is stored, so a bad number throws and
                    // leaves the field and config as they were.
                    ScoreboardManager.scaleRate = Double.valueOf(args[1]);
                    config.set("Scale-rate", Double.valueOf(args[1]));
                    saveConfig();
                    ScoreboardManager.setServerScoreboard(currentDay, config);
                    Bukkit.broadcastMessage(ChatColor.GREEN + "Scale rating set to: " + ChatColor.YELLOW + "x" + args[1]);
                } else if(args[0].equalsIgnoreCase("exprate")) {
                    ScoreboardManager.expRate = Double.valueOf(args[1]);
                    config.set("Experience-Rate", Double.valueOf(args[1]));
                    saveConfig();
                    ScoreboardManager.setServerScoreboard(currentDay, config);
                    Bukkit.broadcastMessage(ChatColor.GREEN + "Experience rating set to: " + ChatColor.YELLOW + "x" + args[1]);
                } else if(args[0].equalsIgnoreCase("day")) {
                    config.set("Day", Integer.valueOf(args[1]));
                    saveConfig();
                    currentDay = Integer.valueOf(args[1]);
                    ScoreboardManager.setServerScoreboard(currentDay, config);
                    Bukkit.broadcastMessage(ChatColor.GREEN + "Day set to: " + ChatColor.YELLOW + args[1]);
                } else if(args[0].equalsIgnoreCase("timer") && args[1].equalsIgnoreCase("pause")) {
                    // Toggles rather than sets: each "timer pause" flips the stored flag.
                    if (config.getBoolean("Timer-Paused")) {
                        config.set("Timer-Paused", false);
                        saveConfig();
                        TimeManager.timerPaused = false;
                        Bukkit.broadcastMessage(ChatColor.GREEN + "Timer resumed");
                    } else {
                        config.set("Timer-Paused", true);
                        saveConfig();
                        TimeManager.timerPaused = true;
                        Bukkit.broadcastMessage(ChatColor.GREEN + "Timer paused");
                    }
                } else return false;
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}
