/*
 * Checks start-up and shutdown: the banner lines, the plugin disabling itself when
 * HolographicDisplays or Vault is absent, and how config.yml files of older versions are handled.
 */
package me.quanorio.holodisplayextension;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void startsWithTheBundledConfigAndKeepsItAfterStop() throws Exception {
        ServerRun run = new ServerRun(dir, null);
        String started = run.run();
        assertTrue(started.contains("§7HoloDisplaysExtension: §61.0"), started);
        assertTrue(started.contains("Config Version: §611"), started);
        assertTrue(run.plugin.isEnabled());
        assertTrue(run.stop().contains("§7Action: §cDisabling§7..."));
        // After stop, the bundled config.yml stays on disk at version 11 with the quoted
        // %server_online% entry.
        assertTrue(run.config().contains("config-version: 11") && run.config().contains("'%server_online%'"), run.config());
    }

    @Test
    void missingDependenciesDisableThePlugin() throws Exception {
        ServerRun withoutHolograms = new ServerRun(dir, null, "Vault");
        String started = withoutHolograms.run();
        assertTrue(started.contains("[SEVERE] [HoloDisplaysExtension] *** HolographicDisplays is not installed or not enabled. ***"));
        // A missing dependency must disable the plugin without any exception appearing in the
        // output.
        assertTrue(started.contains("§7Action: §cDisabling§7...") && !started.contains("Exception"), started);
        assertFalse(withoutHolograms.plugin.isEnabled());

        ServerRun withoutVault = new ServerRun(dir, null, "HolographicDisplays");
        started = withoutVault.run();
        assertTrue(started.contains("Disabled due to no Vault dependency found!"));
        assertTrue(started.contains("§7Action: §cDisabling§7...") && !started.contains("Exception"), started);
        assertFalse(withoutVault.plugin.isEnabled());
    }

    @Test
    void oldConfigVersions() throws Exception {
        ServerRun version9 = new ServerRun(dir, "config-version: 9\n");
        // A version 9 file leads to a warning asking the user to remove it.
        assertTrue(version9.run().contains("[WARNING] [HoloDisplaysExtension] §4WARNING: Please remove old config.yml!"));

        // A version 10 file is brought to 11 in place with no warning: the user's delay of 50 is
        // kept and the missing baltopsize 10 is added from the bundled defaults.
        ServerRun version10 = new ServerRun(dir, "config-version: 10\ndelay: 50\n");
        String started = version10.run();
        assertFalse(started.contains("WARNING"), started);
        String config = version10.config();
        assertTrue(config.contains("config-version: 11") && config.contains("delay: 50") && config.contains("baltopsize: 10"), config);
    }
}
