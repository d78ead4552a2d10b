package me.quanorio.holodisplayextension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin in the stand-in server, as the README's start command runs it, with its output kept.
 */
final class ServerRun {
    final Server server;
    final JavaPlugin plugin;
    final Path config;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private int read;

    /** Stops the server before, then starts in dir with configYml (when not null) as the config.yml left there. */
    ServerRun(Path dir, String configYml, String... standIns) throws Exception {
        if (Bukkit.getServer() != null) {
            Bukkit.getServer().stop();
        }
        config = dir.resolve("plugins/HoloDisplaysExtension/config.yml");
        if (configYml != null) {
            Files.createDirectories(config.getParent());
            Files.write(config, configYml.getBytes(StandardCharsets.UTF_8));
        }
        server = new Server(new PrintStream(output, true, "UTF-8"), dir.resolve("plugins").toFile());
        plugin = server.start(new File("target/classes"), Arrays.asList(standIns));
    }

    /** Runs the console lines and returns what was printed since the last call. */
    String run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        byte[] bytes = output.toByteArray();
        String printed = new String(bytes, read, bytes.length - read, StandardCharsets.UTF_8);
        read = bytes.length;
        return printed;
    }

    String stop() {
        server.stop();
        return run();
    }

    String config() throws IOException {
        return new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
    }
}
