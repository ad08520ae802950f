// Stand-in for Spigot's FileConfiguration: keeps values by path, loaded from and saved to a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Load and save throw UncheckedIOException, whereas Spigot's declare checked IOException, and load
 * also InvalidConfigurationException.
 */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return values.get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void load(File file) {
        try (Reader in = new FileReader(file)) {
            values.putAll(new Yaml().<Map<String, Object>>load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
