/*
 * Reads the custom-placeholders list from the config once, in the constructor, and hands it out
 * through getPlaceholders.
 */
package me.quanorio.holodisplayextension.checks;

import java.util.ArrayList;
import java.util.List;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;

public class Papi {

    private List<String> placeholders = new ArrayList<>();
    private HoloDisplaysExtension plugin;

    public Papi(HoloDisplaysExtension plugin) {
        this.plugin = plugin;
        placeholders = cast(plugin.getConfig().getList("custom-placeholders"));
    }
    /**
     * The cast is unchecked, so whatever getList returns, null included, is stored as is.
     */
    public static <T extends List<?>> T cast(Object obj) {
        return (T) obj;
    }

    /**
     * Returns the list read at construction; reloading the config does not refresh it.
     */
    public List getPlaceholders() {
        return placeholders;
    }
}
