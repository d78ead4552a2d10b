/* Stand-in for Bukkit's Material (not served): the item types of the plugin's menus. */
package org.bukkit;

public enum Material {
    BOOK, STAINED_GLASS_PANE, WOOL
}
