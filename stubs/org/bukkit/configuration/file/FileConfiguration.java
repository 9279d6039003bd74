// Stand-in for the Bukkit API (not served by any registry reached here): the top-level keys of a YAML
// file, read and written with SnakeYAML. A Location is kept as its world, x, y, z, yaw and pitch.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Reads the file, or starts empty when there is none. */
    public FileConfiguration(File file) {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            Map<String, Object> loaded = new Yaml().load(reader);
            if (loaded != null) {
                values.putAll(loaded);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml().dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Options options() {
        return new Options();
    }

    /**
     * Only a Location is taken here and kept as a plain map, whereas Bukkit's set accepts any
     * value and tags a Location with a == key.
     */
    public void set(String path, Location location) {
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("world", location.getWorld());
        stored.put("x", location.getX());
        stored.put("y", location.getY());
        stored.put("z", location.getZ());
        stored.put("yaw", location.getYaw());
        stored.put("pitch", location.getPitch());
        values.put(path, stored);
    }

    /** Null when nothing is stored under the path. */
    public Location getLocation(String path) {
        if (!(values.get(path) instanceof Map<?, ?> stored)) {
            return null;
        }
        return new Location((String) stored.get("world"), number(stored, "x"), number(stored, "y"),
                number(stored, "z"), (float) number(stored, "yaw"), (float) number(stored, "pitch"));
    }

    private static double number(Map<?, ?> stored, String key) {
        return ((Number) stored.get(key)).doubleValue();
    }

    public static class Options {
        /** Whether defaults are copied into the file: this stand-in keeps no defaults. */
        public boolean copyDefaults() {
            // Always false with no setter here, whereas Bukkit's options also have
            // copyDefaults(boolean).
            return false;
        }
    }
}
