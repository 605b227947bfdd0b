/*
 * Builds a container menu for the mob whose entity id is read from the network buffer, and gives
 * it slots only when that mob is an ArchnosedHornbeastEntity. The mob's own Container supplies the
 * first slots: slot 0 takes one item type and is gated on Saddleable, slot 1 holds armor (one item
 * at most), and a chest grid is sized from getInventorySize. The player's 36 inventory slots come
 * last, and m_7648_ relies on that fixed tail to work out how many mob slots there are. The
 * mobContainer field links construction, the validity check and closing: m_5856_ is called on it
 * when the menu is built and m_5785_ when it closes.
 */
package com.braviren.jerotesvillage.world.inventory;

import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;
import com.braviren.jerotesvillage.init.BravirenVillageMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class OtherSuchInventoryMenu extends AbstractContainerMenu {
    /**
     * Stays null when the looked-up mob isn't an ArchnosedHornbeastEntity; the validity,
     * quick-move and close methods each check it before using the mob's inventory.
     */
    private Container mobContainer;

    /**
     * Null when the buffer's entity id doesn't resolve to a Mob in this player's level.
     */
    public Mob mob;
    public final Level world;
    public final Player player;

    public OtherSuchInventoryMenu(int windowId, Inventory inv, FriendlyByteBuf buffer) {
        super(BravirenVillageMenus.SUCH_INVENTORY.get(), windowId);
        this.player = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();
        // Reads one value from the buffer and looks it up as an entity in the player's level;
        // anything that isn't a Mob leaves mob null.
        if (world.m_6815_(buffer.m_130242_()) instanceof Mob mobs) {
            mob = mobs;
        }
        // Only this entity type gets slots; for any other mob the menu has no slots at all and
        // mobContainer stays null.
        if (mob instanceof ArchnosedHornbeastEntity chestEntity) {
            Container container = chestEntity.inventory();
            this.mobContainer = container;
            container.m_5856_(inv.f_35978_);
            // Slot 0 takes only Items.f_42450_, only while its own m_6657_() is false, and only if
            // the mob is Saddleable with m_6741_() true; the same mob check also decides m_6659_.
            m_38897_(new Slot(container, 0, 8, 18) {
                @Override
                public boolean m_5857_(ItemStack itemStack) {
                    return itemStack.m_150930_(Items.f_42450_) && !m_6657_()
                            && OtherSuchInventoryMenu.this.mob instanceof Saddleable armor && armor.m_6741_();
                }

                public boolean m_6659_() {
                    return OtherSuchInventoryMenu.this.mob instanceof Saddleable armor && armor.m_6741_();
                }
            });

            // Slot 1 accepts whatever the mob's ArmorEntity.isArmor approves and holds at most one
            // item; a mob that isn't an ArmorEntity accepts nothing here.
            m_38897_(new Slot(container, 1, 8, 36) {
                @Override
                public boolean m_5857_(ItemStack itemStack) {
                    return OtherSuchInventoryMenu.this.mob instanceof ArmorEntity armor && armor.isArmor(itemStack);
                }

                public boolean m_6659_() {
                    return OtherSuchInventoryMenu.this.mob instanceof ArmorEntity armor && armor.canWearArmor();
                }

                public int m_6641_() {
                    return 1;
                }
            });

            int inventorySize = chestEntity.getInventorySize();
            // Chest slots exist only for an ArmorEntity whose hasChest is true; otherwise only
            // slots 0 and 1 come before the player slots, so size in m_7648_ is 2.
            if (hasChest(mob)) {
                if (inventorySize <= 15) {
                    // Rows of five, rounded up: for 12 slots lineCount is (12+4)/5 = 3 and
                    // remainder is 2, so the rows hold 5, 5 and 2 and use container indices 2–6,
                    // 7–11 and 12–13.
                    int lineCount = (inventorySize + 5 - 1) / 5;
                    int remainder = inventorySize % 5;
                    // A remainder of zero means the last row is full; for example, 15 gives three
                    // rows of five.
                    int lastRowSlots = remainder == 0 ? 5 : remainder;

                    for (int height = 0; height < lineCount; height++) {
                        int currentRowSlots = (height == lineCount - 1) ? lastRowSlots : 5;
                        for (int width = 0; width < currentRowSlots; width++) {
                            m_38897_(new Slot(container, 2 + width + height * 5, 80 + width * 18, 18 + height * 18));
                        }
                    }
                } else {
                    // Above 15, the first 15 slots always fill three full rows starting at x 80,
                    // and the rest go into a second block to the right.
                    int lineCount = 3;
                    int remainder = 0;
                    int lastRowSlots = remainder == 0 ? 5 : remainder;

                    for (int height = 0; height < lineCount; height++) {
                        int currentRowSlots = (height == lineCount - 1) ? lastRowSlots : 5;
                        for (int width = 0; width < currentRowSlots; width++) {
                            m_38897_(new Slot(container, 2 + width + height * 5, 80 + width * 18, 18 + height * 18));
                        }
                    }

                    // The second block starts at container index 17 (2 + 15) and x 170: with 22
                    // slots, 7 remain, giving rows of 5 and 2 at indices 17–21 and 22–23.
                    inventorySize -= 15;
                    lineCount = (inventorySize + 5 - 1) / 5;
                    remainder = inventorySize % 5;
                    lastRowSlots = remainder == 0 ? 5 : remainder;

                    for (int height = 0; height < lineCount; height++) {
                        int currentRowSlots = (height == lineCount - 1) ? lastRowSlots : 5;
                        for (int width = 0; width < currentRowSlots; width++) {
                            m_38897_(new Slot(container, 17 + width + height * 5, 170 + width * 18, 18 + height * 18));
                        }
                    }
                }
            }

            int height;
            // The player's main inventory uses inventory indices 9–35 in three rows at y 84, 102
            // and 120 (102 + row*18 − 18).
            for (height = 0; height < 3; ++height) {
                for (int width = 0; width < 9; ++width) {
                    m_38897_(new Slot(inv, width + height * 9 + 9, 8 + width * 18, 102 + height * 18 - 18));
                }
            }
            // Hotbar indices 0–8 go last at y 142; m_7648_ depends on these 36 slots being the
            // final ones.
            for (height = 0; height < 9; ++height) {
                m_38897_(new Slot(inv, height, 8 + height * 18, 142));
            }
        }
    }

    /**
     * The range starts at 8. The large check runs after the giant check, so a mob that is both
     * gets 16, not 32. The menu stays valid only while a container exists, m_6542_ accepts the
     * player, the mob's m_6084_ holds and m_20270_ to the player is below the range. An
     * ArmorEntity must also not report hasInventoryChanged for this container.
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
     * True only for an ArmorEntity that reports hasChest; any other entity, or null, gives false.
     */
    private boolean hasChest(Entity mob) {
        return mob instanceof ArmorEntity chestEntity && chestEntity.hasChest();
    }

    /**
     * Returns a copy of the stack as it was before the move, or EMPTY when the move fails. size is
     * the number of mob slots, found by subtracting the 36 player slots: with 15 chest slots it is
     * 17, so the main inventory is at 17–43 and the hotbar at 44–52.
     */
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        // A menu built for a non-matching mob has no container, so nothing is moved.
        if(mobContainer == null){
            return ItemStack.f_41583_;
        }

        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            int size = this.f_38839_.size() - 36;
            // Indices below the number of mob slots in this menu are treated as mob slots and sent
            // to the end of the menu, filling from the back.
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
            // The slot is cleared when the whole stack moved; otherwise m_6654_ is called on it.
            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return result;
    }

    /**
     * The base close handling runs first, then m_5785_ is called on the mob container, pairing
     * with the m_5856_ call in the constructor; menus without a container skip this step.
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
