// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() {
        return new Options();
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    // A key that the file lacks reads its default.
    public Object get(String path) {
        // Keys are flat here, where Bukkit reads a dotted path through nested sections.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public boolean getBoolean(String path) {
        // A non-boolean value gives false, where Bukkit falls back to the default.
        return get(path) instanceof Boolean value && value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    // A missing file leaves the configuration empty.
    public void load(File file) throws IOException {
        // Bukkit's load throws FileNotFoundException for a missing file instead.
        Map<String, Object> loaded = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        if (loaded != null) {
            values.putAll(loaded);
        }
    }

    // With copyDefaults, missing defaults are written too.
    public void save(File file) throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>(values);
        if (copyDefaults) {
            defaults.forEach(saved::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(dumperOptions).dump(saved));
    }
}
