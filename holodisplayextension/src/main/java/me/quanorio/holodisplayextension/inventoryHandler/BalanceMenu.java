/*
 * Builds a 27-slot chest menu for editing three balance-top settings: the list size and the online
 * and offline refresh intervals. The three values are read from the plugin config when the object
 * is made and are then held in fields as pending edits. Click actions on the book icons change
 * those fields and reopen the menu, which rebuilds every icon so the lore shows the new value.
 * Only the Save icon writes the fields back, saves the config and reloads the plugin; Cancel
 * reloads the fields from config and closes the menu.
 */
package me.quanorio.holodisplayextension.inventoryHandler;

import java.util.ArrayList;
import java.util.List;

import me.quanorio.holodisplayextension.HoloDisplaysExtension;
import me.quanorio.holodisplayextension.inventoryHandler.actions.ClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.LeftClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.RightClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.ShiftLClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.ShiftRClickAction;
import me.quanorio.holodisplayextension.utils.GuiItems;
import me.quanorio.holodisplayextension.utils.TextFormater;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BalanceMenu {

    private HoloDisplaysExtension holoDisplaysExtension;
    private InventoryCreator inventoryCreator;
    private TextFormater textFormater;

    /**
     * Slots that get the background glass, filled in the constructor with every slot from 0 to 26
     * that is not in excludedIds, which gives 22 slots.
     */
    List<Integer> items = new ArrayList<>();
    /**
     * Slots kept free for the control icons: 10 size, 11 online interval, 12 offline interval, 25
     * cancel and 26 save.
     */
    List<Integer> excludedIds = new ArrayList<>();

    /**
     * Pending values held on this object rather than per player, so closing the menu without
     * Cancel or Save leaves any edits in place for the next time it is opened.
     */
    int size = 0;
    long refreshInterval = 0;
    long offlineRefreshInterval = 0;

    public BalanceMenu(TextFormater textFormater, HoloDisplaysExtension holoDisplaysExtension){
        this.textFormater = textFormater;
        this.holoDisplaysExtension = holoDisplaysExtension;
        size = holoDisplaysExtension.getConfig().getInt("baltopsize");
        refreshInterval = holoDisplaysExtension.getConfig().getLong("delay");
        offlineRefreshInterval = holoDisplaysExtension.getConfig().getLong("offline-delay");
        inventoryCreator = new InventoryCreator(27, textFormater.formatText("&dBalance Top"));
        excludedIds.add(10);
        excludedIds.add(11);
        excludedIds.add(12);
        excludedIds.add(25);
        excludedIds.add(26);
        for(int i = 0; i < 27; i++){
            if(!(excludedIds.contains(i))) {
                items.add(i);
            }
        }
    }

    /**
     * Rebuilds all icons before showing the inventory, so each reopen after a click reflects the
     * current field values.
     */
    public void openMenu(Player player){
        setupItems();
        player.openInventory(inventoryCreator.getInventory());
    }

    /**
     * Control icons and background go to disjoint slot sets, so their order here does not matter;
     * the glass display name is only a colour code, which keeps the pane's name blank.
     */
    public void setupItems(){
        ItemStack glass = new ItemStack(GuiItems.getGlass(7));
        ItemMeta meta = glass.getItemMeta();
        meta.setDisplayName(textFormater.formatText("&d"));
        glass.setItemMeta(meta);
        Icon background = new Icon(glass);

        sizeItem();
        refreshItem();
        offlineRefreshItem();
        confirmItem();
        cancelItem();
        for(int id : items){
            inventoryCreator.setIcon(id, background);
        }
    }

    private void offlineRefreshItem(){
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta meta = book.getItemMeta();
        meta.setDisplayName(textFormater.formatText("&8[&aOffline Refresh interval&8]"));
        List<String> lore = new ArrayList<>();
        // The {0} placeholder is replaced with the current field value when the icon is built,
        // e.g. an offline interval of 30 gives "Current Offline refresh interval: 30".
        String currentInterval = "&7Current Offline refresh interval: &b{0}".replace("{0}", String.valueOf(offlineRefreshInterval));
        lore.add(textFormater.formatText(currentInterval));
        lore.add(textFormater.formatText("&a+1 &7Left-Click"));
        lore.add(textFormater.formatText("&a+10 &7Shift Left-Click"));
        lore.add(textFormater.formatText("&c-1 &7Right-Click"));
        lore.add(textFormater.formatText("&c-10 &7Shift Right-Click"));
        meta.setLore(lore);
        book.setItemMeta(meta);

        Icon refresh = new Icon(book);

        // Increments have no upper limit; each action changes the field and then reopens the menu
        // so the lore updates.
        refresh.addLeftClickAction(new LeftClickAction() {
            @Override
            public void execute(Player player) {
                offlineRefreshInterval = offlineRefreshInterval + 1;
                openMenu(player);
            }
        });
        refresh.addShiftLClickAction(new ShiftLClickAction() {
            @Override
            public void execute(Player player) {
                offlineRefreshInterval = offlineRefreshInterval + 10;
                openMenu(player);
            }
        });
        refresh.addRightClickAction(new RightClickAction() {
            @Override
            public void execute(Player player) {
                // The guard keeps a value of 2 or more from dropping below 1: 2 becomes 1, but at
                // 1 the click does nothing and the menu is not reopened.
                if(offlineRefreshInterval > 1) {
                    offlineRefreshInterval = offlineRefreshInterval - 1;
                    openMenu(player);
                }
            }
        });
        refresh.addShiftRClickAction(new ShiftRClickAction() {
            @Override
            public void execute(Player player) {
                // Requires more than 11, so 12 becomes 2 while 11 or less stays unchanged even
                // though subtracting 10 would still give 1; a value of 0 or less read from config
                // can never be lowered by either action.
                if(offlineRefreshInterval > 11) {
                    offlineRefreshInterval = offlineRefreshInterval - 10;
                    openMenu(player);
                }
            }
        });
        inventoryCreator.setIcon(12, refresh);
    }

    private void refreshItem(){
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta meta = book.getItemMeta();
        meta.setDisplayName(textFormater.formatText("&8[&aOnline Refresh interval&8]"));
        List<String> lore = new ArrayList<>();
        String currentInterval = "&7Current Online refresh interval: &b{0}".replace("{0}", String.valueOf(refreshInterval));
        lore.add(textFormater.formatText(currentInterval));
        lore.add(textFormater.formatText("&a+1 &7Left-Click"));
        lore.add(textFormater.formatText("&a+10 &7Shift Left-Click"));
        lore.add(textFormater.formatText("&c-1 &7Right-Click"));
        lore.add(textFormater.formatText("&c-10 &7Shift Right-Click"));
        meta.setLore(lore);
        book.setItemMeta(meta);

        Icon refresh = new Icon(book);

        refresh.addLeftClickAction(new LeftClickAction() {
            @Override
            public void execute(Player player) {
                refreshInterval = refreshInterval + 1;
                openMenu(player);
            }
        });
        refresh.addShiftLClickAction(new ShiftLClickAction() {
            @Override
            public void execute(Player player) {
                refreshInterval = refreshInterval + 10;
                openMenu(player);
            }
        });
        refresh.addRightClickAction(new RightClickAction() {
            @Override
            public void execute(Player player) {
                // Same floors as the offline interval: single steps stop at 1 and ten-steps need a
                // value above 11.
                if(refreshInterval > 1) {
                    refreshInterval = refreshInterval - 1;
                    openMenu(player);
                }
            }
        });
        refresh.addShiftRClickAction(new ShiftRClickAction() {
            @Override
            public void execute(Player player) {
                if(refreshInterval > 11) {
                    refreshInterval = refreshInterval - 10;
                    openMenu(player);
                }
            }
        });
        inventoryCreator.setIcon(11, refresh);
    }

    private void sizeItem() {
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta meta = book.getItemMeta();
        meta.setDisplayName(textFormater.formatText("&8[&aBalance Size&8]"));
        List<String> lore = new ArrayList<>();
        String currentSize = "&7Current size: &b{0}".replace("{0}", String.valueOf(size));
        lore.add(textFormater.formatText(currentSize));
        lore.add(textFormater.formatText("&a+1 &7Left-Click"));
        lore.add(textFormater.formatText("&a+10 &7Shift Left-Click"));
        lore.add(textFormater.formatText("&c-1 &7Right-Click"));
        lore.add(textFormater.formatText("&c-10 &7Shift Right-Click"));
        meta.setLore(lore);
        book.setItemMeta(meta);

        Icon balance = new Icon(book);

        balance.addLeftClickAction(new LeftClickAction() {
            @Override
            public void execute(Player player) {
                size = size + 1;
                openMenu(player);
            }
        });
        balance.addShiftLClickAction(new ShiftLClickAction() {
            @Override
            public void execute(Player player) {
                size = size + 10;
                openMenu(player);
            }
        });
        balance.addRightClickAction(new RightClickAction() {
            @Override
            public void execute(Player player) {
                // Size may reach 0: right-click works while size is above 0, e.g. 1 becomes 0, and
                // at 0 nothing happens.
                if(size > 0) {
                    size = size - 1;
                    openMenu(player);
                }
            }
        });
        balance.addShiftRClickAction(new ShiftRClickAction() {
            @Override
            public void execute(Player player) {
                // Needs more than 10, so 15 becomes 5 and 11 becomes 1, but 10 stays 10.
                if(size > 10) {
                    size = size - 10;
                    openMenu(player);
                }
            }
        });

        book.setItemMeta(meta);
        inventoryCreator.setIcon(10, balance);
    }

    public void confirmItem(){
        ItemStack woolConfirm = new ItemStack(GuiItems.getWool(5));
        ItemMeta meta = woolConfirm.getItemMeta();
        List<String> lore = new ArrayList<>();
        meta.setDisplayName(textFormater.formatText("&8(&aSave&8)"));
        lore.add(textFormater.formatText("&7Click to save changes. And reload."));
        meta.setLore(lore);
        woolConfirm.setItemMeta(meta);
        // On Save the three fields are written into the config, the menu is closed, and only then
        // is the config saved and the plugin reloaded.
        Icon confirm = new Icon(woolConfirm).addClickAction(new ClickAction() {
            @Override
            public void execute(Player player) {
                holoDisplaysExtension.getConfig().set("baltopsize", size);
                holoDisplaysExtension.getConfig().set("delay", refreshInterval);
                holoDisplaysExtension.getConfig().set("offline-delay", offlineRefreshInterval);
                player.closeInventory();
                holoDisplaysExtension.saveConfig();
                holoDisplaysExtension.reload();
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
                // Discarding re-reads the stored config values so the next open starts from them
                // instead of from the abandoned edits.
                size = holoDisplaysExtension.getConfig().getInt("baltopsize");
                refreshInterval = holoDisplaysExtension.getConfig().getLong("delay");
                offlineRefreshInterval = holoDisplaysExtension.getConfig().getLong("offline-delay");
                player.closeInventory();
            }
        });
        inventoryCreator.setIcon(25, cancel);
    }
}
