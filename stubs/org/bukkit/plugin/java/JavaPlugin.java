// Stand-in for the Bukkit API (not served by any registry reached here): a plug-in's commands and its
// config.yml in plugins/<name>/ under the stand-in server's working folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final File configFile = new File(server.dataFolder, "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Null for a name or alias that plugin.yml does not declare. */
    public Command getCommand(String name) {
        // Exact key here, whereas Bukkit's getCommand lowercases the name first.
        return server.commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Reads the file only, whereas Bukkit's reloadConfig also sets the bundled config.yml as
        // defaults.
        config = new FileConfiguration(configFile);
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    /** Copies the config.yml bundled with the plug-in, only when the data folder has none yet. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
