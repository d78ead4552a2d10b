/* Stand-in for Bukkit's ClickType (not served): the clicks that the console can make. */
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT, SHIFT_LEFT, SHIFT_RIGHT
}
