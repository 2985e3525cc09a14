// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    // Set before the subclass's fields, which may call getConfig.
    private final File configFile = new File(Bukkit.getServer().getPluginFolder(), "config.yml");
    private FileConfiguration config;

    // Loaded on the first call.
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                config.load(configFile);
            } catch (IOException e) {
                // Load errors throw here, while Bukkit logs them instead.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // Bukkit logs a failed save rather than throwing.
            throw new UncheckedIOException(e);
        }
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }
}
