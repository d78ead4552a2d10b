/*
 * One-method callback, lambda-compatible, that runs an action for the supplied player.
 */
package me.quanorio.holodisplayextension.inventoryHandler.actions;

import org.bukkit.entity.Player;

public interface LeftClickAction {
    void execute(Player player);
}
