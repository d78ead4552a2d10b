/*
 * Tests the baltop placeholders end to end: each test starts the plugin in a temporary folder,
 * feeds joins, balance changes and ticks in as console lines, and reads the printed hologram text.
 */
package me.quanorio.holodisplayextension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;

import me.quanorio.holodisplayextension.checks.BalanceChecks;
import me.quanorio.holodisplayextension.utils.BalanceFormater;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BalanceTest {
    /**
     * An empty rank prints " " for both its name and its balance, around the literal space between
     * them, which makes the three spaces the asserts look for.
     */
    private static final String RANKS = "holo {baltop1-user} {baltop1-userbalance}|{baltop2-user} {baltop2-userbalance}|{baltop3-user} {baltop3-userbalance}|{baltop4-user} {baltop4-userbalance}";

    @TempDir
    Path dir;

    @Test
    void ranksTheRichestFirst() throws Exception {
        ServerRun run = new ServerRun(dir, null, "HolographicDisplays", "Vault");
        // Carol quits before the first tick yet still ranks third, because the offline timer reads
        // every player the server knows.
        run.run("join Alice 150", "join Bob 3000.5", "join Carol 20", "quit Carol", "tick");
        assertTrue(run.run(RANKS).contains("[holo] Bob 3,000.50|Alice 150.00|Carol 20.00|   \n"));
        run.run("money Alice 5000", "tick 200");
        assertTrue(run.run("holo {baltop1-user} {baltop1-userbalance}").contains("[holo] Alice 5,000.00"));
    }

    @Test
    void sizeCutsTheRanks() throws Exception {
        // A baltopsize of 2 cuts the list, so ranks three and four are blank although Carol has a
        // balance.
        ServerRun run = new ServerRun(dir, "config-version: 11\nbaltopsize: 2\n", "HolographicDisplays", "Vault");
        run.run("join Alice 150", "join Bob 3000.5", "join Carol 20", "tick");
        assertTrue(run.run(RANKS).contains("[holo] Bob 3,000.50|Alice 150.00|   |   \n"));
    }

    @Test
    void offlinePlayersRefreshOnlyAtTheOfflineDelay() throws Exception {
        ServerRun run = new ServerRun(dir, null, "HolographicDisplays", "Vault");
        // Carol gets 9000 while offline, so 200 ticks of online refreshes still leave Alice first;
        // Carol ranks first only after 1000 more ticks, once the offline refresh has run.
        run.run("join Alice 150", "join Carol 20", "tick", "quit Carol", "money Carol 9000", "tick 200");
        assertTrue(run.run("holo {baltop1-user}").contains("[holo] Alice"));
        run.run("tick 1000");
        assertTrue(run.run("holo {baltop1-user}").contains("[holo] Carol"));
    }

    @Test
    void fixRestartsTheTasksForPlayersOnly() throws Exception {
        ServerRun run = new ServerRun(dir, null, "HolographicDisplays", "Vault");
        run.run("join Alice 150", "tick");
        assertEquals(2, run.server.tasks.size());
        assertTrue(run.run("as Alice fixhb").contains("[to Alice] §8[§6HBT§8] §7Fixing all baltop placeholders."));
        run.run("tick");
        // Running the player command and then ticking keeps the count at two tasks, so the old
        // timers are replaced and not added to.
        assertEquals(2, run.server.tasks.size());
        assertEquals("", run.run("fixhb"));
    }

    @Test
    void noEconomyStartsNothing() throws Exception {
        ServerRun run = new ServerRun(dir, null, "HolographicDisplays", "Vault");
        Field econ = HoloDisplaysExtension.class.getDeclaredField("econ");
        econ.setAccessible(true);
        // With the static economy field cleared, startBaltop returns false and starts no task.
        econ.set(null, null);
        assertFalse(new BalanceChecks((HoloDisplaysExtension) run.plugin, new BalanceFormater()).startBaltop());
        run.run("tick");
        assertEquals(2, run.server.tasks.size());
    }
}
