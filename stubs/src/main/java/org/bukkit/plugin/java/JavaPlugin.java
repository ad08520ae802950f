// Stand-in for Spigot's JavaPlugin: its plugin.yml, and its config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final File configFile = new File("plugins/" + description.get("name") + "/config.yml");
    private FileConfiguration config;

    public Map<String, Object> getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Reads only the file on disk; Spigot also sets the jar's config.yml as defaults.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            if (configFile.exists()) {
                config.load(configFile);
            }
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
