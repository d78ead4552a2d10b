/*
 * Drives the settings menu the way a player would: it opens the menu with hbt, clicks slots with a
 * given click type, and checks the printed inventory, the saved config.yml and the effect after a
 * save.
 */
package me.quanorio.holodisplayextension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {
    @TempDir
    Path dir;

    @Test
    void protocolLibToggleCancelAndSave() throws Exception {
        ServerRun run = new ServerRun(dir, null);
        String menu = run.run("join Alice", "join Bob", "as Alice hbt");
        // Each menu line prints the slot, material:data, display name and lore; slot 0 holds a
        // filler pane.
        assertTrue(menu.contains("[Alice opens Simple]\n  0 STAINED_GLASS_PANE:7 ''\n"), menu);
        assertTrue(menu.contains("  10 BOOK:0 '§8(§4ProtocolLib§8)' [§7Enabled: §cFalse, §cRequires server restart!!]"), menu);
        assertTrue(menu.contains("  12 BOOK:0 '§8(§4Balance Top§8)'") && menu.contains("  25 WOOL:14 '§8(§4Cancel§8)'") && menu.contains("  26 WOOL:5 '§8(§aSave§8)'"), menu);
        // Clicking the book only flips the state shown; after Cancel, config.yml still says false
        // and a reopened menu shows false.
        assertTrue(run.run("click Alice 10").contains("§7Enabled: §aTrue"));
        assertTrue(run.run("click Alice 25").contains("[Alice closes the inventory]"));
        assertTrue(run.config().contains("use-protocolLib: false"));
        assertTrue(run.run("as Alice hbt").contains("§7Enabled: §cFalse"));

        run.run("click Alice 10");
        // After Save, config.yml holds true, HolographicDisplays reloads, and Bob's hologram then
        // shows his own name.
        String saved = run.run("click Alice 26");
        assertTrue(saved.contains("[HolographicDisplays] Configuration reloaded successfully.\n§aSuccessfully reloaded!"), saved);
        assertTrue(run.config().contains("use-protocolLib: true"));
        assertTrue(run.run("holo Hi %player_name%").contains("[holo Bob] Hi Bob"));
        // From the console hbt prints nothing, since only a player gets the menu.
        assertEquals("", run.run("hbt"));
    }

    @Test
    void balanceTopLimitsCancelAndSave() throws Exception {
        ServerRun run = new ServerRun(dir, "config-version: 11\nbaltopsize: 11\ndelay: 12\noffline-delay: 2\n", "HolographicDisplays", "Vault");
        run.run("join Alice 150", "join Bob 3000", "as Alice hbt", "click Alice 12");
        // Each pair holds a click and the text it must print, or null when it must print nothing.
        // Traced from a size of 11: -10 gives 1, a second -10 prints nothing, -1 gives 0, a
        // further -1 prints nothing, so the size stops at 0; the online interval goes from 12 to 2
        // and then stops at 1.
        String[][] clicks = {
            {"10 shift_right", "Current size: §b1,"}, {"10 shift_right", null}, {"10 right", "Current size: §b0,"},
            {"10 right", null}, {"10 left", "Current size: §b1,"}, {"10 shift_left", "Current size: §b11,"},
            {"11 shift_right", "Current Online refresh interval: §b2,"}, {"11 shift_right", null},
            {"11 right", "Current Online refresh interval: §b1,"}, {"11 right", null},
            {"12 left", "Current Offline refresh interval: §b3,"}, {"12 shift_left", "Current Offline refresh interval: §b13,"},
        };
        for (String[] click : clicks) {
            String shown = run.run("click Alice " + click[0]);
            assertTrue(click[1] == null ? shown.isEmpty() : shown.contains(click[1]), click[0] + ": " + shown);
        }
        // Cancel drops every change: the reopened menu shows the starting values 11, 12 and 2.
        assertTrue(run.run("click Alice 25").contains("[Alice closes the inventory]"));
        String reopened = run.run("as Alice hbt", "click Alice 12");
        assertTrue(reopened.contains("size: §b11,") && reopened.contains("Online refresh interval: §b12,") && reopened.contains("Offline refresh interval: §b2,"), reopened);
        assertTrue(reopened.contains("§a+1 §7Left-Click, §a+10 §7Shift Left-Click, §c-1 §7Right-Click, §c-10 §7Shift Right-Click"));

        // Size 11-10=1 and offline delay 2+1=3 are saved, so after a tick only one rank has a name
        // and the second prints a blank.
        run.run("click Alice 10 shift_right", "click Alice 12 left", "click Alice 26", "tick");
        assertTrue(run.config().contains("baltopsize: 1\ndelay: 12\noffline-delay: 3\n"), run.config());
        assertTrue(run.run("holo {baltop1-user}|{baltop2-user}").contains("[holo] Bob| \n"));
    }

    @Test
    void menuClicksTakeNothing() throws Exception {
        ServerRun run = new ServerRun(dir, null);
        run.run("join Alice", "as Alice hbt");
        // Clicks on slot 0 and slot 13 print nothing, and the pane stays in slot 0, because every
        // click in the menu is cancelled.
        assertEquals("", run.run("click Alice 0", "click Alice 13 shift_right"));
        assertNotNull(Bukkit.getOnlinePlayers().iterator().next().open.getItem(0));
    }
}
