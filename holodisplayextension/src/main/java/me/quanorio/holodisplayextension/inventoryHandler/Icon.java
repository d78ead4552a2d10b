/*
 * Collects the actions of one menu item: each add method appends to one of five lists and returns
 * the icon so that calls chain, and click runs the general list and then the list for the click
 * type, each in the order the actions were added.
 */
package me.quanorio.holodisplayextension.inventoryHandler;

import java.util.ArrayList;
import java.util.List;

import me.quanorio.holodisplayextension.inventoryHandler.actions.ClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.LeftClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.RightClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.ShiftLClickAction;
import me.quanorio.holodisplayextension.inventoryHandler.actions.ShiftRClickAction;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * A menu item and the actions that its clicks run.
 */
public class Icon {

    /**
     * Public and final, because InventoryCreator.setIcon reads it to put the item in its slot.
     */
    public final ItemStack itemStack;

    /**
     * Runs on every click, whatever its type; each of the other four lists belongs to one click
     * type.
     */
    private List<ClickAction> clickActions = new ArrayList<>();
    private List<LeftClickAction> leftClickActions = new ArrayList<>();
    private List<RightClickAction> rightClickActions = new ArrayList<>();
    private List<ShiftLClickAction> shiftLClickActions = new ArrayList<>();
    private List<ShiftRClickAction> shiftRClickActions = new ArrayList<>();

    public Icon(ItemStack itemStack){
        this.itemStack = itemStack;
    }

    /**
     * Returns this icon, so one expression can add several actions, e.g. new
     * Icon(item).addLeftClickAction(a).addRightClickAction(b).
     */
    public Icon addClickAction(ClickAction clickAction){
        clickActions.add(clickAction);
        return this;
    }

    public Icon addLeftClickAction(LeftClickAction leftClickAction){
        leftClickActions.add(leftClickAction);
        return this;
    }

    public Icon addRightClickAction(RightClickAction rightClickAction){
        rightClickActions.add(rightClickAction);
        return this;
    }

    public Icon addShiftLClickAction(ShiftLClickAction shiftLClickAction){
        shiftLClickActions.add(shiftLClickAction);
        return this;
    }

    public Icon addShiftRClickAction(ShiftRClickAction shiftRClickAction){
        shiftRClickActions.add(shiftRClickAction);
        return this;
    }

    /**
     * Runs the actions of every click, then those of this click type.
     */
    public void click(Player player, ClickType clickType){
        // General actions come first, so a left click on an icon with one general and one left
        // action runs the general one, then the left one.
        clickActions.forEach(action -> action.execute(player));
        switch(clickType){
            case LEFT:
                leftClickActions.forEach(action -> action.execute(player));
                break;
            case RIGHT:
                rightClickActions.forEach(action -> action.execute(player));
                break;
            case SHIFT_LEFT:
                shiftLClickActions.forEach(action -> action.execute(player));
                break;
            case SHIFT_RIGHT:
                shiftRClickActions.forEach(action -> action.execute(player));
                break;
            // Other click types, such as a middle click or a number key, run only the general
            // actions.
            default:
                break;
        }
    }
}
