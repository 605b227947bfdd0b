/*
 * Builds a container menu for the mob whose entity id is read from the network buffer, and gives
 * it slots only when that mob is an ArmorEntity. From the mob's container come slot 0 (one item
 * type, gated on isSaddleable) and slot 1 (armor, one item at most). A chest grid three rows tall
 * and getInventoryColumns wide follows, plus an extra 6×4 block for ArchnosedHornbeastEntity, and
 * the player's 36 slots come after that. The validity check, quick-move and close logic all work
 * on the mobContainer field set here, and m_5856_ at construction pairs with m_5785_ at close.
 */
package com.braviren.jerotesvillage.world.inventory;

import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.init.BravirenVillageMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SuchInventoryMenu extends AbstractContainerMenu {
    /**
     * Null when the mob isn't an ArmorEntity; m_6875_ then returns false and m_6877_ skips the
     * container.
     */
    private Container mobContainer;

    public Mob mob;
    public final Level world;
    public final Player player;

    public SuchInventoryMenu(int windowId, Inventory inv, FriendlyByteBuf buffer) {
        super(BravirenVillageMenus.SUCH_INVENTORY.get(), windowId);
        this.player = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();
        if (world.m_6815_(buffer.m_130242_()) instanceof Mob mobs) {
            mob = mobs;
        }
        // Any mob that isn't an ArmorEntity gets a menu with no slots.
        if (mob instanceof ArmorEntity chestEntity) {
            Container container = chestEntity.inventory();
            this.mobContainer = container;
            container.m_5856_(inv.f_35978_);
            // Slot 0 accepts only Items.f_42450_, only while its own m_6657_() is false, and only
            // for a mob whose isSaddleable is true; isSaddleable also drives m_6659_.
            m_38897_(new Slot(container, 0, 8, 18) {
                @Override
                public boolean m_5857_(ItemStack itemStack) {
                    return itemStack.m_150930_(Items.f_42450_) && !m_6657_()
                            && SuchInventoryMenu.this.mob instanceof ArmorEntity armor && armor.isSaddleable();
                }

                public boolean m_6659_() {
                    return SuchInventoryMenu.this.mob instanceof ArmorEntity armor && armor.isSaddleable();
                }
            });

            // Slot 1 takes whatever isArmor approves, one item at most, and its m_6659_ follows
            // canWearArmor.
            m_38897_(new Slot(container, 1, 8, 36) {
                @Override
                public boolean m_5857_(ItemStack itemStack) {
                    return SuchInventoryMenu.this.mob instanceof ArmorEntity armor && armor.isArmor(itemStack);
                }

                public boolean m_6659_() {
                    return SuchInventoryMenu.this.mob instanceof ArmorEntity armor && armor.canWearArmor();
                }

                public int m_6641_() {
                    return 1;
                }
            });

            // The row width comes from the entity; the first chest grid is always three rows tall.
            int columns = chestEntity.getInventoryColumns();
            if (hasChest(mob)) {
                for (int height = 0; height < 3; ++height) {
                    for (int width = 0; width < columns; ++width) {
                        // Container indices run row by row after the two fixed slots: with 5
                        // columns, the rows use 2–6, 7–11 and 12–16, starting at x 80.
                        m_38897_(new Slot(container, 2 + width + height * columns, 80 + width * 18, 18 + height * 18));
                    }
                }
                // The extra grid is six rows of four, starting at container index 32, x 188 and y
                // 72. Its row stride is columns, not 4, so with 10 columns the rows start at 32,
                // 42, 52 and so on, each using four indices.
                if(mob instanceof ArchnosedHornbeastEntity){
                    for (int height = 0; height < 6; ++height) {
                        for (int width = 0; width < 4; ++width) {
                            m_38897_(new Slot(container, 32 + width + height * columns, 188 + width * 18, 72 + height * 18));
                        }
                    }
                }
            }

            int height;
            for (height = 0; height < 3; ++height) {
                for (int width = 0; width < 9; ++width) {
                    // The player's main inventory indices 9–35 sit at y 84, 102 and 120, and the
                    // hotbar 0–8 follows at y 142; these 36 slots must stay last for m_7648_.
                    m_38897_(new Slot(inv, width + height * 9 + 9, 8 + width * 18, 102 + height * 18 - 18));
                }
            }
            for (height = 0; height < 9; ++height) {
                m_38897_(new Slot(inv, height, 8 + height * 18, 142));
            }
        }
    }

    /**
     * The range is 8, or 32 for a giant mob, but the later large check sets 16 and wins when both
     * apply. Validity needs a container, m_6542_ for the player, the mob's m_6084_ and m_20270_
     * below the range; an ArmorEntity must also not report hasInventoryChanged.
     */
    @Override
    public boolean m_6875_(Player player) {
        float distance = 8.0F;
        if(Main.mobSizeGiant(mob)){
            distance = 32.0F;
        }
        if(Main.mobSizeLarge(mob)){
            distance = 16.0F;
        }
        if(this.mobContainer == null){
            return false;
        }
        if(this.mob instanceof ArmorEntity armor){
            return !armor.hasInventoryChanged(this.mobContainer) && this.mobContainer.m_6542_(player) && this.mob.m_6084_()
                    && this.mob.m_20270_(player) < distance;
        }

        return this.mobContainer.m_6542_(player) && this.mob.m_6084_() && this.mob.m_20270_(player) < distance;
    }

    /**
     * False for null and for anything that isn't an ArmorEntity.
     */
    private boolean hasChest(Entity ridden) {
        return ridden instanceof ArmorEntity chestEntity && chestEntity.hasChest();
    }

    /**
     * Returns a copy of the stack as it was before the move, or EMPTY when the move fails. size
     * counts the mob slots: 2 fixed slots plus 15 chest slots (5 columns) gives 17, so the main
     * inventory is at 17–43 and the hotbar at 44–52.
     */
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            int size = this.f_38839_.size() - 36;
            // Indices below the number of mob slots in this menu count as mob slots and go to the
            // player slots, filling from the back.
            if (index < size) {
                if (!this.m_38903_(stack, size, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(1).m_5857_(stack) && !this.m_38853_(1).m_6657_()) {
                if (!this.m_38903_(stack, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(0).m_5857_(stack)) {
                if (!this.m_38903_(stack, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (size <= 2 || !this.m_38903_(stack, 2, size, false)) {
                int playerStart = size;
                int playerEnd = playerStart + 27;
                int hotbarStart = playerEnd;
                int hotbarEnd = hotbarStart + 9;
                if (index >= hotbarStart && index < hotbarEnd) {
                    if (!this.m_38903_(stack, playerStart, playerEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= playerStart && index < playerEnd) {
                    if (!this.m_38903_(stack, hotbarStart, hotbarEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(stack, hotbarStart, playerEnd, false)) {
                    return ItemStack.f_41583_;
                }
                return ItemStack.f_41583_;
            }
            // An emptied source slot is set to EMPTY; a partly moved one gets m_6654_.
            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return result;
    }

    /**
     * The base close handling runs first, then m_5785_ on the container, matching the m_5856_ call
     * in the constructor.
     */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if(this.mobContainer == null){
            return;
        }
        this.mobContainer.m_5785_(player);
    }
}
