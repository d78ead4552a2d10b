/*
 * Registers the single hologram placeholder {baltop11-user} under the plugin passed to the
 * constructor, and it returns the same fixed text on every refresh.
 */
package me.quanorio.holodisplayextension.utils;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;

public class IntializePlaceholders {
    private HoloDisplaysExtension holoDisplaysExtension;

    public IntializePlaceholders(HoloDisplaysExtension holoDisplaysExtension) {
        this.holoDisplaysExtension = holoDisplaysExtension;
    }

    public void intializeHoloPlaceholders() {
        // Nothing is registered until this method is called. The rate argument is in seconds, so
        // HolographicDisplays asks for the constant text once per second.
        HologramsAPI.registerPlaceholder(holoDisplaysExtension, "{baltop11-user}", 1, new PlaceholderReplacer() {
            @Override
            public String update() {
                return "gug";
            }
        });
    }


}
