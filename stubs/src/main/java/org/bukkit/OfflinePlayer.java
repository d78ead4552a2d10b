/* Stand-in for Bukkit's OfflinePlayer (not served): a player the server knows, online or not. */
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {
    private final String name;
    private final UUID uniqueId;
    public boolean online;

    public OfflinePlayer(String name) {
        this.name = name;
        // As an offline-mode server does, so a player keeps the same UUID when back.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public boolean isOnline() {
        return online;
    }
}
