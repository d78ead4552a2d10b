/* Stand-in for PlaceholderAPI (not served): %player_name% and %server_online%, computed from the server. */
package me.clip.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {
    /** Placeholders that need a player stay as they are when there is none. */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        text = text.replace("%server_online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
        return player == null ? text : text.replace("%player_name%", player.getName());
    }
}
