/* Stand-in for Bukkit's ItemMeta (not served): display name and lore. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete class in this stub, unlike Bukkit's interface; it has setters but no getters.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException error) {
            throw new IllegalStateException(error);
        }
    }

    @Override
    public String toString() {
        return "'" + displayName + "'" + (lore == null ? "" : " " + lore);
    }
}
