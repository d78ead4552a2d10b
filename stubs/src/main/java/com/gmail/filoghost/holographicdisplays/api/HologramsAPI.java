/*
 * Stand-in for HolographicDisplays' HologramsAPI (not served): the registered placeholders, and a hologram line shown
 * with each of them replaced by its replacer's value.
 */
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class HologramsAPI {
    private static final Map<String, PlaceholderReplacer> replacers = new LinkedHashMap<>();
    private static final Map<String, Plugin> owners = new HashMap<>();

    /** False when that placeholder is registered already. */
    public static boolean registerPlaceholder(Plugin plugin, String textPlaceholder, double refreshRate, PlaceholderReplacer replacer) {
        if (replacers.containsKey(textPlaceholder)) {
            return false;
        }
        replacers.put(textPlaceholder, replacer);
        owners.put(textPlaceholder, plugin);
        return true;
    }

    public static boolean unregisterPlaceholder(Plugin plugin, String textPlaceholder) {
        if (owners.get(textPlaceholder) != plugin) {
            return false;
        }
        owners.remove(textPlaceholder);
        return replacers.remove(textPlaceholder) != null;
    }

    public static void unregisterPlaceholders(Plugin plugin) {
        owners.values().removeIf(owner -> owner == plugin);
        replacers.keySet().retainAll(owners.keySet());
    }

    /** What the server shows of a hologram line. */
    public static String replacePlaceholders(String line) {
        for (Map.Entry<String, PlaceholderReplacer> placeholder : replacers.entrySet()) {
            if (line.contains(placeholder.getKey())) {
                line = line.replace(placeholder.getKey(), placeholder.getValue().update());
            }
        }
        return line;
    }
}
