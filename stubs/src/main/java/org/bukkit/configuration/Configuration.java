/* Stand-in for Bukkit's Configuration (not served): top-level keys and their values, and defaults behind them. */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Configuration {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private Configuration defaults;

    public Configuration getDefaults() {
        return defaults;
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    /**
     * Ignores deep; Bukkit returns nested paths too when it is true.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    /** True only when set here, not by the defaults. */
    public boolean isSet(String path) {
        return map.containsKey(path);
    }

    /**
     * Dots in a path are not split into sections here, unlike Bukkit.
     */
    public Object get(String path) {
        return map.containsKey(path) || defaults == null ? map.get(path) : defaults.get(path);
    }

    public void set(String path, Object value) {
        map.put(path, value);
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }
}
