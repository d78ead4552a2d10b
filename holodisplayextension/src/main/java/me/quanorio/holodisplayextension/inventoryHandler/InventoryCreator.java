package me.quanorio.holodisplayextension.inventoryHandler;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holds a menu's inventory and the icon of each slot; OnClickEvent knows the menus by this holder.
 */
public class InventoryCreator implements InventoryHolder {

    private Inventory inventory;
    private Map<Integer, Icon> icons = new HashMap<>();

    public InventoryCreator(int size, String title){
        inventory = Bukkit.createInventory(this, size, title);
    }

    public void setIcon(int slot, Icon icon){
        icons.put(slot, icon);
        inventory.setItem(slot, icon.itemStack);
    }

    public Icon getIcon(int slot){
        return icons.get(slot);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
