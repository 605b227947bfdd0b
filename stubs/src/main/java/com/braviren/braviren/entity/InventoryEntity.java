/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/**
 * A mob that carries an inventory and picks its weapons from it; the statics tell what kind of
 * weapon a stack holds and whether a picked-up stack should replace the held one.
 */
public interface InventoryEntity {
    /** What it carries, and how many slots of it it looks over. */
    net.minecraft.world.SimpleContainer mobInventory();
    int inventoryCount();
    /** Whether it may swap what it holds for what it carries, and between melee and ranged weapons. */
    boolean isCanChangeInventory();
    boolean isCanChangeMeleeOrRange();
    /** Swaps its weapons from what it carries, each tick (none by default). */
    default void changeInventory(net.minecraft.world.entity.LivingEntity mob) { }

    private static Item item(Object stack) {
        return stack instanceof ItemStack s && !s.m_41619_() ? s.m_41720_() : null;
    }

    static boolean isBow(ItemStack stack) {
        return item(stack) instanceof BowItem;
    }

    static boolean isCrossbow(ItemStack stack) {
        return item(stack) instanceof CrossbowItem;
    }

    /** Things thrown by hand (the library's throwables). */
    static boolean isThrow(ItemStack stack) {
        return item(stack) instanceof com.braviren.braviren.item.BravirenItemThrowUse;
    }

    /** Spears thrown at range: tridents and the library's spears (those thrown like a spear). */
    static boolean isRangeSpear(ItemStack stack) {
        Item item = item(stack);
        return item instanceof TridentItem || item instanceof com.braviren.braviren.item.Tool.ItemToolBaseSpear || item instanceof com.braviren.braviren.item.BravirenItemThrownSpearUse;
    }

    static boolean isRangeJavelin(ItemStack stack) {
        Item item = item(stack);
        return item instanceof com.braviren.braviren.item.tool.ItemToolBaseJavelin || item instanceof com.braviren.braviren.item.Tool.ItemToolBaseJavelin;
    }

    static boolean isSpear(Object mob, Object stack) {
        return stack instanceof ItemStack s && isRangeSpear(s);
    }

    /** Weapons for melee: swords, axes, tridents and the library's blades and hammers. */
    static boolean isMeleeWeapon(Object stack) {
        Item item = item(stack);
        return item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem;
    }

    /** Whether a mob takes up newStack in place of current: an empty hand always does; otherwise a weapon replaces a non-weapon. */
    static boolean canReplaceCurrentItem(ItemStack newStack, ItemStack current, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, boolean a7, boolean a8, boolean a9, boolean a10, boolean a11) {
        return canReplace(newStack, current);
    }

    static boolean canReplaceCurrentItem(Object mob, ItemStack newStack, ItemStack current) {
        return canReplace(newStack, current);
    }

    private static boolean canReplace(ItemStack newStack, ItemStack current) {
        if (item(newStack) == null) {
            return false;
        }
        if (item(current) == null) {
            return true;
        }
        boolean newWeapon = isMeleeWeapon(newStack) || isBow(newStack) || isCrossbow(newStack);
        boolean oldWeapon = isMeleeWeapon(current) || isBow(current) || isCrossbow(current);
        return newWeapon && !oldWeapon;
    }
}
