package me.quanorio.holodisplayextension.commands;

import me.quanorio.holodisplayextension.inventoryHandler.EditMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles HBT: opens the settings menu for a player who runs it.
 */
public class MainCommand implements CommandExecutor {

    private EditMenu editMenu;

    public MainCommand(EditMenu editMenu){
        this.editMenu = editMenu;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
        // As FixCommand: other senders get nothing, and the usage text is never shown.
        if(sender instanceof Player){
            editMenu.openInventory((Player) sender);
        }
        return true;
    }
}
