/*
 * Runs with the clicking player when an Icon is shift-right-clicked.
 */
package me.quanorio.holodisplayextension.inventoryHandler.actions;

import org.bukkit.entity.Player;

public interface ShiftRClickAction {
    void execute(Player player);
}
