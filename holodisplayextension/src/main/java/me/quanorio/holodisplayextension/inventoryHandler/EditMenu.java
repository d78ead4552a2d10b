/*
 * Builds a 27-slot settings menu with a ProtocolLib on/off toggle, a book that opens the
 * balance-top submenu, and Save and Cancel icons over a glass background. The toggle state lives
 * in useProtocolLib, seeded from config in the constructor and flipped by clicks without touching
 * the config until Save writes it, saves it and reloads the plugin. openInventory rebuilds every
 * icon each time, so reopening after a toggle shows the new state in the lore.
 */
package me.quanorio.holodisplayextension.inventoryHandler;

import java.util.ArrayList;
import java.util.List;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.inventoryHandler.actions.ClickAction;
import me.quanorio.holodisplayextension.utils.GuiItems;
import me.quanorio.holodisplayextension.utils.TextFormater;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EditMenu {

    private InventoryCreator inventoryCreator;

    private TextFormater textFormater;
    private HoloDisplaysExtension holoDisplaysExtension;
    private BalanceMenu balanceMenu;
    private boolean useProtocolLib;

    /**
     * Background slots: 0 to 9, 11 and 13 to 24, which leaves 10 for the toggle, 12 for the
     * submenu book, and 25 and 26 for Cancel and Save.
     */
    List<Integer> items = new ArrayList<>();

    public EditMenu(TextFormater textFormater, HoloDisplaysExtension holoDisplaysExtension, BalanceMenu balanceMenu){
        this.textFormater = textFormater;
        this.holoDisplaysExtension = holoDisplaysExtension;
        this.balanceMenu = balanceMenu;
        inventoryCreator = new InventoryCreator(27, "Simple");
        useProtocolLib = holoDisplaysExtension.getConfig().getBoolean("use-protocolLib");

        items.add(0);
        items.add(1);
        items.add(2);
        items.add(3);
        items.add(4);
        items.add(5);
        items.add(6);
        items.add(7);
        items.add(8);
        items.add(9);

        items.add(11);
        items.add(13);
        items.add(14);
        items.add(15);
        items.add(16);
        items.add(17);
        items.add(18);
        items.add(19);
        items.add(20);
        items.add(21);
        items.add(22);
        items.add(23);
        items.add(24);
    }

    /**
     * Icons are rebuilt on each call so the toggle lore reflects the current pending value; the
     * background and control icons use separate slots, so the call order is free.
     */
    public void openInventory(Player player){
        setupItems();
        protocolItem();
        baltopItem();
        confirmItem();
        cancelItem();
        Inventory inventory = inventoryCreator.getInventory();
        player.openInventory(inventory);
    }

    private void setupItems(){
        ItemStack glass = new ItemStack(GuiItems.getGlass(7));
        ItemMeta meta = glass.getItemMeta();
        meta.setDisplayName("");
        glass.setItemMeta(meta);
        // The empty action means clicks on a background pane run no code.
        Icon background = new Icon(glass).addClickAction(new ClickAction() {
            @Override
            public void execute(Player player) {

            }
        });
        for(int id : items){
            inventoryCreator.setIcon(id, background);
        }
    }

    private void protocolItem(){
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta meta = book.getItemMeta();
        List<String> lore = new ArrayList<>();
        if(useProtocolLib){
            lore.add(textFormater.formatText("&7Enabled: &aTrue"));
        }else{
            lore.add(textFormater.formatText("&7Enabled: &cFalse"));
        }
        lore.add(textFormater.formatText("&cRequires server restart!!"));
        meta.setLore(lore);
        meta.setDisplayName(textFormater.formatText("&8(&4ProtocolLib&8)"));
        book.setItemMeta(meta);
        // Flipping only changes the pending field and reopens this menu to redraw the Enabled line
        // in the lore.
        Icon protocol = new Icon(book).addClickAction(new ClickAction() {
            @Override
            public void execute(Player player) {
                if(useProtocolLib){
                    useProtocolLib = false;
                    openInventory(player);
                }else {
                    useProtocolLib = true;
                    openInventory(player);
                }
            }
        });
        inventoryCreator.setIcon(10, protocol);
    }

    private void baltopItem(){
        ItemStack bookBaltop = new ItemStack(Material.BOOK);
        ItemMeta meta = bookBaltop.getItemMeta();
        List<String> lore = new ArrayList<>();
        meta.setDisplayName(textFormater.formatText("&8(&4Balance Top&8)"));
        lore.add(textFormater.formatText("&7Click to open submenu."));
        meta.setLore(lore);
        bookBaltop.setItemMeta(meta);
        Icon baltop = new Icon(bookBaltop).addClickAction(new ClickAction() {
            @Override
            public void execute(Player player) {
                // Opening the submenu replaces this inventory; an unsaved toggle stays in
                // useProtocolLib, since nothing resets it on the way out.
                balanceMenu.openMenu(player);
            }
        });
        inventoryCreator.setIcon(12, baltop);
    }

    public void confirmItem(){
        ItemStack woolConfirm = new ItemStack(GuiItems.getWool(5));
        ItemMeta meta = woolConfirm.getItemMeta();
        List<String> lore = new ArrayList<>();
        meta.setDisplayName(textFormater.formatText("&8(&aSave&8)"));
        lore.add(textFormater.formatText("&7Click to save changes. And reload."));
        meta.setLore(lore);
        woolConfirm.setItemMeta(meta);
        Icon confirm = new Icon(woolConfirm).addClickAction(new ClickAction() {
            @Override
            public void execute(Player player) {
                // The value is written and saved first, then read back from config so the field
                // matches what was stored before reload runs.
                holoDisplaysExtension.getConfig().set("use-protocolLib", useProtocolLib);
                holoDisplaysExtension.saveConfig();
                useProtocolLib = holoDisplaysExtension.getConfig().getBoolean("use-protocolLib");
                holoDisplaysExtension.reload();
                player.closeInventory();
            }
        });
        inventoryCreator.setIcon(26, confirm);
    }

    public void cancelItem(){
        ItemStack woolCancel = new ItemStack(GuiItems.getWool(14));
        ItemMeta meta = woolCancel.getItemMeta();
        List<String> lore = new ArrayList<>();
        meta.setDisplayName(textFormater.formatText("&8(&4Cancel&8)"));
        lore.add(textFormater.formatText("&7Click to discard changes."));
        meta.setLore(lore);
        woolCancel.setItemMeta(meta);
        Icon cancel = new Icon(woolCancel);
        cancel.addClickAction(new ClickAction() {
            @Override
            public void execute(Player player) {
                // Restoring from config drops an unsaved toggle, so the next open shows the stored
                // state again.
                useProtocolLib = holoDisplaysExtension.getConfig().getBoolean("use-protocolLib");
                player.closeInventory();
            }
        });
        inventoryCreator.setIcon(25, cancel);
    }
}
