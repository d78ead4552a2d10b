/* Stand-in for Bukkit's HumanEntity (not served): what clicks in an inventory. */
package org.bukkit.entity;

public interface HumanEntity {
}
