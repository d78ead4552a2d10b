/*
 * Stand-in for Bukkit's JavaPlugin (not served): name, description, data folder, config.yml with the jar's copy as
 * defaults, logger, commands and the enabled state. The stand-in server also uses it for the stand-in plugins.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Unlike Bukkit's, init is public and is not tied to a class loader; until it is called, getName
 * and the config methods have no description or data folder.
 */
public class JavaPlugin implements Plugin {
    private boolean isEnabled;
    private PluginDescriptionFile description;
    private File dataFolder;
    private File configFile;
    private FileConfiguration newConfig;
    private Logger logger;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Called by the server after loading, as Bukkit's PluginClassLoader does. */
    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    /** As Bukkit's: the state changes first, then onEnable or onDisable runs. */
    public final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (isEnabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public PluginCommand getCommand(String name) {
        // Unlike Bukkit, the command's owner is not checked, so another plugin's command can be
        // returned.
        return getServer().commands.get(name.toLowerCase());
    }

    public Logger getLogger() {
        if (logger == null) {
            logger = Logger.getAnonymousLogger();
            logger.setUseParentHandlers(false);
            logger.addHandler(new Handler() {
                @Override
                public void publish(LogRecord record) {
                    getServer().out.println("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage());
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
        }
        return logger;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = FileConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            newConfig.setDefaults(FileConfiguration.loadConfiguration(defaults));
        }
    }

    /** Writes what is set in the config; the defaults are not written. */
    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException error) {
            getLogger().severe("Could not save config to " + configFile + ": " + error);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
        }
    }
}
