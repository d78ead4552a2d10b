/*
 * Cancels each click in an inventory held by an InventoryCreator, then passes the clicker and the
 * click type to the icon at the clicked raw slot, if one is set.
 */
package me.quanorio.holodisplayextension.events;

import me.quanorio.holodisplayextension.inventoryHandler.Icon;
import me.quanorio.holodisplayextension.inventoryHandler.InventoryCreator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

/**
 * Runs the icon actions of the plugin's menus; no item can be taken out of them.
 */
public class OnClickEvent implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event){
        InventoryHolder holder = event.getInventory().getHolder();
        if(holder instanceof InventoryCreator){
            // Cancelling comes before the icon lookup, so a click on a slot with no icon still
            // moves nothing.
            event.setCancelled(true);
            Icon icon = ((InventoryCreator) holder).getIcon(event.getRawSlot());
            if(icon != null){
                icon.click((Player) event.getWhoClicked(), event.getClick());
            }
        }
    }
}
