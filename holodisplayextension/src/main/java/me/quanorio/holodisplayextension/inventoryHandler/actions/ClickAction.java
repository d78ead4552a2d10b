/*
 * Single-method callback that performs some action for a given player, usable as a lambda.
 */
package me.quanorio.holodisplayextension.inventoryHandler.actions;

import org.bukkit.entity.Player;

public interface ClickAction {
    void execute(Player player);
}
