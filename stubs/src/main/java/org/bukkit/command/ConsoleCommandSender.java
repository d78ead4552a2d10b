/* Stand-in for Bukkit's ConsoleCommandSender (not served): its messages go to the server's output as they are. */
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println(message);
    }
}
