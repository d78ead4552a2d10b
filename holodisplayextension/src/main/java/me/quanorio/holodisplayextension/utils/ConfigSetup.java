package me.quanorio.holodisplayextension.utils;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;

import org.bukkit.configuration.Configuration;

/**
 * Brings a config.yml of version 10 up to version 11.
 */
public class ConfigSetup {

    private HoloDisplaysExtension holoDisplaysExtension;

    public ConfigSetup(HoloDisplaysExtension holoDisplaysExtension) {
        this.holoDisplaysExtension = holoDisplaysExtension;
    }

    /**
     * Adds each key of the bundled config.yml that the file lacks, sets config-version 11 and saves.
     */
    public void setup() {
        Configuration config = holoDisplaysExtension.getConfig();
        Configuration defaults = config.getDefaults();
        for(String key : defaults.getKeys(false)) {
            if(!config.isSet(key)) {
                config.set(key, defaults.get(key));
            }
        }
        config.set("config-version", 11);
        holoDisplaysExtension.saveConfig();
    }
}
