/* Stand-in for Bukkit's Listener (not served). */
package org.bukkit.event;

public interface Listener {
}
