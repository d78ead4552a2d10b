/*
 * Functional callback whose execute method runs an action for one player.
 */
package me.quanorio.holodisplayextension.inventoryHandler.actions;

import org.bukkit.entity.Player;

public interface RightClickAction {
    void execute(Player player);
}
