/*
 * Checks that each optional integration works only when its plugin is present, by comparing the
 * printed hologram lines of runs with and without that plugin.
 */
package me.quanorio.holodisplayextension;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IntegrationsTest {
    /**
     * Three ranks but only two islands, so the assert also fixes what an empty third rank prints.
     */
    private static final String ISLANDS = "holo {askyblock1-user} {askyblock1-level}|{askyblock2-user} {askyblock2-level}|{askyblock3-user} {askyblock3-level}";
    private static final String PROTOCOL_LIB_ON = "config-version: 11\nuse-protocolLib: true\n";

    @TempDir
    Path dir;

    @Test
    void askyBlockTopTenOnlyWithASkyBlock() throws Exception {
        ServerRun run = new ServerRun(dir, null, "HolographicDisplays", "Vault", "ASkyBlock");
        run.run("join Alice", "join Bob", "island Alice 120", "island Bob 1900", "tick 120");
        assertTrue(run.run(ISLANDS).contains("[holo] Bob 1,900|Alice 120|  null\n"));

        ServerRun without = new ServerRun(dir, null, "HolographicDisplays", "Vault");
        // Without ASkyBlock the island placeholders are left as raw text.
        assertTrue(without.run(ISLANDS).contains("[holo] {askyblock1-user} {askyblock1-level}|"));
    }

    @Test
    void customPlaceholdersOnlyWithPlaceholderApi() throws Exception {
        ServerRun run = new ServerRun(dir, null, "HolographicDisplays", "Vault", "PlaceholderAPI");
        assertTrue(run.run("join Alice", "join Bob", "holo Online: %server_online%").contains("[holo] Online: 2\n"));

        ServerRun without = new ServerRun(dir, null, "HolographicDisplays", "Vault");
        // Without PlaceholderAPI the %server_online% text passes through unchanged.
        assertTrue(without.run("join Alice", "holo Online: %server_online%").contains("[holo] Online: %server_online%\n"));
    }

    @Test
    void eachViewerGetsOwnPlaceholdersWithProtocolLib() throws Exception {
        ServerRun run = new ServerRun(dir, PROTOCOL_LIB_ON);
        // With ProtocolLib on, each viewer gets the placeholder filled in with their own name, and
        // the {fast} tag shows up as a §r reset in the printed text.
        String first = run.run("join Alice", "join Bob", "holo Hi %player_name%{fast}");
        assertTrue(first.contains("[holo Alice] Hi Alice§r\n[holo Bob] Hi Bob§r\n"), first);
        assertTrue(run.run("holo Hi %player_name%{fast}").contains("[holo Alice] Hi Alice§r§r\n"));

        // A separate folder with no config.yml keeps the bundled setting, under which ProtocolLib
        // is off, so the text reaches the viewer untouched.
        ServerRun off = new ServerRun(dir.resolve("off"), null);
        assertTrue(off.run("join Alice", "holo Hi %player_name%{fast}").contains("[holo Alice] Hi %player_name%{fast}\n"));

        // ProtocolLib on without PlaceholderAPI also leaves the text raw.
        ServerRun withoutPapi = new ServerRun(dir, PROTOCOL_LIB_ON, "HolographicDisplays", "Vault", "ProtocolLib");
        assertTrue(withoutPapi.run("join Alice", "holo Hi %player_name%{fast}").contains("[holo Alice] Hi %player_name%{fast}\n"));
    }
}
