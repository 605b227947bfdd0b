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
    /** Whether, out of a fight, it puts what it holds, or its shield, away into what it carries. */
    default boolean NonCombatEmptyWeapon() { return false; }
    default boolean NonCombatEmptyShield() { return false; }
    /** Ticks it waits after a change before it changes again. */
    default int changeInventoryCooldownTick() { return 50; }

    /**
     * Changes what it holds for what it carries, each tick on the server, once the wait after its
     * last change is over (changeInventoryCooldownTick). With a target: when it may change between
     * melee and ranged weapons, it takes a ranged weapon into its main hand while the target is
     * farther than its melee-or-range distance (SpellUseEntity's; 8 blocks for others) and a
     * melee weapon while it is nearer; when it may change its inventory (or puts things away out
     * of a fight), it takes a weapon into an empty main hand and a shield into an empty off hand.
     * Without one, it puts its weapon and its shield away as NonCombatEmptyWeapon and
     * NonCombatEmptyShield say. What leaves a hand goes into the slot the new stack came from.
     */
    default void changeInventory(net.minecraft.world.entity.LivingEntity mob) {
        if (!(mob instanceof net.minecraft.world.entity.Mob self) || mob.m_9236_().f_46443_) {
            return;
        }
        net.minecraft.nbt.CompoundTag data = mob.getPersistentData();
        int wait = data.m_128451_("BravirenChangeInventoryCooldown");
        if (wait > 0) {
            data.m_128405_("BravirenChangeInventoryCooldown", wait - 1);
            return;
        }
        net.minecraft.world.entity.LivingEntity target = self.m_5448_();
        net.minecraft.world.entity.EquipmentSlot main = net.minecraft.world.entity.EquipmentSlot.MAINHAND;
        net.minecraft.world.entity.EquipmentSlot off = net.minecraft.world.entity.EquipmentSlot.OFFHAND;
        boolean changed = false;
        if (target == null || !target.m_6084_()) {
            if (this.NonCombatEmptyWeapon()) {
                changed = putAway(this, self, main);
            }
            if (this.NonCombatEmptyShield() && self.m_6844_(off).m_41720_() instanceof net.minecraft.world.item.ShieldItem) {
                changed |= putAway(this, self, off);
            }
        } else {
            ItemStack held = self.m_6844_(main);
            if (this.isCanChangeMeleeOrRange()) {
                float distance = self instanceof SpellUseEntity caster ? caster.meleeOrRangeDistance() : 8.0F;
                boolean far = self.m_20280_(target) > (double) (distance * distance);
                if (far ? !isRanged(held) : !isMeleeWeapon(held)) {
                    changed = takeOut(this, self, main, far ? InventoryEntity::isRanged : InventoryEntity::isMeleeWeapon);
                }
            }
            if (!changed && held.m_41619_() && (this.isCanChangeInventory() || this.NonCombatEmptyWeapon())) {
                changed = takeOut(this, self, main, stack -> isRanged(stack) || isMeleeWeapon(stack));
            }
            if (self.m_6844_(off).m_41619_() && (this.isCanChangeInventory() || this.NonCombatEmptyShield())) {
                changed |= takeOut(this, self, off, stack -> stack.m_41720_() instanceof net.minecraft.world.item.ShieldItem);
            }
        }
        if (changed) {
            data.m_128405_("BravirenChangeInventoryCooldown", this.changeInventoryCooldownTick());
        }
    }

    /** Weapons that shoot or are thrown: bows, crossbows, throwables, javelins and spears. */
    private static boolean isRanged(ItemStack stack) {
        return isBow(stack) || isCrossbow(stack) || isThrow(stack) || isRangeJavelin(stack) || isRangeSpear(stack);
    }

    /** Swaps the slot's stack with the first carried stack that fits the kind; false when none does. */
    private static boolean takeOut(InventoryEntity carrier, net.minecraft.world.entity.Mob mob, net.minecraft.world.entity.EquipmentSlot slot, java.util.function.Predicate<ItemStack> kind) {
        net.minecraft.world.SimpleContainer inventory = carrier.mobInventory();
        for (int i = 0; i < Math.min(carrier.inventoryCount(), inventory.m_6643_()); i++) {
            ItemStack carried = inventory.m_8020_(i);
            if (!carried.m_41619_() && kind.test(carried)) {
                inventory.m_6836_(i, mob.m_6844_(slot));
                mob.m_8061_(slot, carried);
                return true;
            }
        }
        return false;
    }

    /** Puts the slot's stack into what it carries, when it goes in whole; false when the slot is empty or it does not. */
    private static boolean putAway(InventoryEntity carrier, net.minecraft.world.entity.Mob mob, net.minecraft.world.entity.EquipmentSlot slot) {
        ItemStack held = mob.m_6844_(slot);
        net.minecraft.world.SimpleContainer inventory = carrier.mobInventory();
        if (held.m_41619_() || !inventory.m_19183_(held)) {
            return false;
        }
        ItemStack rest = inventory.m_19173_(held);
        mob.m_8061_(slot, rest);
        return true;
    }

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

    /** Weapons for melee: swords, axes, tridents and items whose own isMeleeWeapon() answers true (asked by name: no supertype declares it). */
    static boolean isMeleeWeapon(Object stack) {
        Item item = item(stack);
        if (item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem) return true;
        try {
            return item != null && Boolean.TRUE.equals(item.getClass().getMethod("isMeleeWeapon").invoke(item));
        } catch (ReflectiveOperationException e) {
            return false;
        }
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
