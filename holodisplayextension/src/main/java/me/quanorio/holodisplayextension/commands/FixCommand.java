/*
 * Handles a command that, for a player sender, stops and then re-registers the plugin's balance
 * placeholders and reports the result in chat. Any exception from either step is caught: the
 * player gets a short failure notice and the exception's text is sent to the console. Senders that
 * are not players get no response at all.
 */
package me.quanorio.holodisplayextension.commands;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.inventoryHandler.EditMenu;
import me.quanorio.holodisplayextension.utils.TextFormater;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class FixCommand implements CommandExecutor {

    private TextFormater textFormater;
    private HoloDisplaysExtension holoDisplaysExtension;
    private EditMenu editMenu;

    public FixCommand(HoloDisplaysExtension holoDisplaysExtension, TextFormater textFormater, EditMenu editMenu){
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.textFormater = textFormater;
        this.editMenu = editMenu;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
       if(sender instanceof Player){
           Player player = (Player) sender;
           // stopBalanaces runs first; if it throws, registerBalances is never reached and the
           // success message is not sent, only the failure notice.
           try {
               holoDisplaysExtension.stopBalanaces();
               holoDisplaysExtension.registerBalances();
               player.sendMessage(textFormater.formatText("&8[&6HBT&8] &7Fixing all baltop placeholders."));
           }catch (Exception exp){
               player.sendMessage(textFormater.formatText("&8[&6HBT&8] &4Something went wrong check console for more info."));
               ConsoleCommandSender csender = Bukkit.getConsoleSender();
               csender.sendMessage(textFormater.formatText("&8[&6HBT&8] &4Error: " + exp));
           }
       }
        // Returning true for every sender, including non-players and failed runs, keeps Bukkit
        // from printing the command's usage text.
        return true;
    }
}
