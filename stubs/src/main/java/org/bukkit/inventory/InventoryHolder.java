/* Stand-in for Bukkit's InventoryHolder (not served). */
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
