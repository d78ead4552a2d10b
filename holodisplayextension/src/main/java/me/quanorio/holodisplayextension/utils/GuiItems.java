/*
 * Builds one-item stacks of stained glass pane or wool whose damage value is the given int cast to
 * short.
 */
package me.quanorio.holodisplayextension.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Menu items of a colour, by data value.
 */
public class GuiItems {

    public static ItemStack getGlass(int color) {
        return new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) color);
    }

    public static ItemStack getWool(int color) {
        return new ItemStack(Material.WOOL, 1, (short) color);
    }
}
