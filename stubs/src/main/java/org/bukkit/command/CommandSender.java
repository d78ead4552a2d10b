/* Stand-in for Bukkit's CommandSender (not served). */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
