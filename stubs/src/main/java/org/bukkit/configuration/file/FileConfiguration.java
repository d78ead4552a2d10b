/* Stand-in for Bukkit's FileConfiguration and YamlConfiguration (not served): a Configuration read and written as YAML by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends Configuration {

    public static FileConfiguration loadConfiguration(InputStream stream) {
        FileConfiguration config = new FileConfiguration();
        // A non-map top level throws here; Bukkit logs it and returns an empty configuration.
        Map<String, Object> values = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        if (values != null) {
            // Nested maps stay plain maps, not sections as in Bukkit.
            config.map.putAll(values);
        }
        return config;
    }

    /** An empty configuration when the file does not exist, as Bukkit's. */
    public static FileConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new FileConfiguration();
        }
        try (InputStream stream = new FileInputStream(file)) {
            return loadConfiguration(stream);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (map.isEmpty() ? "" : new Yaml(options).dump(map)).getBytes(StandardCharsets.UTF_8));
    }
}
