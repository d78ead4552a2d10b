package me.quanorio.holodisplayextension.utils;

import org.bukkit.ChatColor;

public class TextFormater {

    /**
     * Turns '&' colour codes into the server's.
     */
    public String formatText(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
