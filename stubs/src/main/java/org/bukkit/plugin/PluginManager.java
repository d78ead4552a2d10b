/* Stand-in for Bukkit's PluginManager (not served): the plugins, and the listeners that it calls by reflection. */
package org.bukkit.plugin;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /** Calls each @EventHandler method that takes this event; what one throws is printed. */
    public void callEvent(Object event) {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, handlers are found by reflection on each call and run in
                // registration order, so EventHandler priority and ignoreCancelled are not
                // honoured.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException error) {
                        Bukkit.getServer().out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listeners.get(listener).getName());
                        (error.getCause() == null ? error : error.getCause()).printStackTrace(Bukkit.getServer().out);
                    }
                }
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        setEnabled(plugin, true);
    }

    /** Calls onDisable, then cancels the plugin's tasks and drops its listeners and placeholders. */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            setEnabled(plugin, false);
        }
        // Bukkit also fires PluginDisableEvent and unregisters the plugin's services here; this
        // stub does neither, and clears HologramsAPI placeholders directly.
        Bukkit.getServer().tasks.stream().filter(task -> task.getOwner() == plugin).forEach(BukkitTask::cancel);
        listeners.values().removeIf(owner -> owner == plugin);
        HologramsAPI.unregisterPlaceholders(plugin);
    }

    /** What onEnable or onDisable throws is printed, as Bukkit's plugin loader does. */
    private void setEnabled(Plugin plugin, boolean enabled) {
        try {
            ((JavaPlugin) plugin).setEnabled(enabled);
        } catch (Throwable error) {
            Bukkit.getServer().out.println("Error occurred while " + (enabled ? "enabling " : "disabling ") + plugin.getName() + " (Is it up to date?)");
            error.printStackTrace(Bukkit.getServer().out);
        }
    }
}
