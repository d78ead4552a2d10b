/*
 * Runs with the clicking player when an Icon is shift-left-clicked.
 */
package me.quanorio.holodisplayextension.inventoryHandler.actions;

import org.bukkit.entity.Player;

public interface ShiftLClickAction {
    void execute(Player player);
}
