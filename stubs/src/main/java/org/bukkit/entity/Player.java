/* Stand-in for Bukkit's Player (not served): an online player whose messages and inventory views go to the server's output. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends OfflinePlayer implements CommandSender, HumanEntity {
    /** The inventory the player has open, or null. */
    public Inventory open;

    public Player(String name) {
        super(name);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[to " + getName() + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        Bukkit.getServer().out.println("[" + getName() + " opens " + inventory.getTitle() + "]");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().out.println("  " + slot + " " + item);
            }
        }
    }

    public void closeInventory() {
        if (open != null) {
            open = null;
            Bukkit.getServer().out.println("[" + getName() + " closes the inventory]");
        }
    }
}
