/*
 * Runs a four-slot machine container as a player menu. Menu indices 0–3 are the machine slots,
 * 4–30 the main inventory and 31–39 the hotbar. The caller supplies the container and two-value
 * data and shares them with the menu; the short constructor instead gives the menu an empty
 * container and zeroed data of its own. Both data values are registered so they follow the menu,
 * and getMakingTicks reads the first. Shift-clicks move stacks between these index ranges.
 */
package com.braviren.jerotesvillage.world.inventory;

import com.braviren.jerotesvillage.init.BravirenVillageMenus;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;
import com.braviren.jerotesvillage.recipes.TabletPressingRecipe;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class TabletPressMachineMenu extends AbstractContainerMenu 
{
    private final Container container;
    private final Slot ingredientSlot;
    private final ContainerData containerData;
    protected final Level level;
    private final RecipeType<? extends TabletPressingRecipe> recipeType;

	public TabletPressMachineMenu(int containerId, Inventory inventory) 
	{
		this(containerId, inventory, new SimpleContainer(4), new SimpleContainerData(2));
	}

    public TabletPressMachineMenu(int containerId, Inventory inventory, Container container, ContainerData containerData) {
        super(BravirenVillageMenus.TABLET_PRESS_MACHINE.get(), containerId);
        // The size checks run before any slot is added, so an undersized container or data set is
        // rejected here rather than when a slot reads past its end.
        m_38869_(container, 4);
        m_38886_(containerData, 2);
        this.container = container;
        this.containerData = containerData;
        this.level = inventory.f_35978_.m_9236_();
        this.recipeType = BravirenVillageRecipeType.TABLET_PRESSING.get();
        this.m_38897_(new PotionSlot(container, 0, 56, 58));
        this.m_38897_(new PotionSlot(container, 1, 79, 58));
        this.m_38897_(new PotionSlot(container, 2, 102, 58));
        // Machine slot 3 sits above the row of three, and its reference is kept because
        // shift-clicks test it before the other machine slots.
        this.ingredientSlot = this.m_38897_(new PotionSlot(container, 3, 79, 17));
        // Both data values are tracked even though only index 0 is read in this class.
        this.m_38884_(containerData);

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // Inventory indices 9–35 fill three rows of nine; for example, i=1 and j=2 give
                // inventory index 20 drawn at (44, 102).
                this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for(int k = 0; k < 9; ++k) {
            // Hotbar inventory indices 0–8 are added last, so they become menu indices 31–39 in
            // the bottom row.
            this.m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
        }
    }

    @Override
	public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }
    
    /**
     * Returns a copy of the stack as it was before the move, or empty when nothing moved.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
       ItemStack itemStack = ItemStack.f_41583_;
       Slot slot = this.f_38839_.get(index);
       if (slot != null && slot.m_6657_()) {
          ItemStack slotStack = slot.m_7993_();
          itemStack = slotStack.m_41777_();
          // This test is true only for indices 4 and up, the player's slots; machine slots 0–3
          // take the else branch and go back into the inventory from the hotbar end.
          if ((index < 0 || index > 2) && index != 3) {
             // When slot 3 refuses the stack, or holds an item that does not match it, the stack
             // tries slots 0–2; otherwise it tries slot 3 first and then slots 0–2.
             if ((!this.ingredientSlot.m_5857_(slotStack) || this.f_38839_.get(3).m_6657_()) && !ItemStack.m_150942_(this.f_38839_.get(3).m_7993_(), slotStack)) {
                if (this.m_38903_(slotStack, 0, 3, false)) {
                   if (this.m_38903_(slotStack, 0, 3, false) && this.m_38903_(slotStack, 0, 3, false)) {
                      return ItemStack.f_41583_;
                   }
                } else if (index >= 4 && index < 31) {
                   if (!this.m_38903_(slotStack, 31, 40, false)) {
                      return ItemStack.f_41583_;
                   }
                } else if (index >= 31 && index < 40) {
                   if (!this.m_38903_(slotStack, 4, 31, false)) {
                      return ItemStack.f_41583_;
                   }
                } else if (!this.m_38903_(slotStack, 4, 40, false)) {
                   return ItemStack.f_41583_;
                }
             } else if (!this.m_38903_(slotStack, 3, 4, false) && !this.m_38903_(slotStack, 0, 3, false)) {
                return ItemStack.f_41583_;
             }
          } else {
             if (!this.m_38903_(slotStack, 4, 40, true)) {
                return ItemStack.f_41583_;
             }
             slot.m_40234_(slotStack, itemStack);
          }
          // A source slot that was emptied is cleared; a partly moved stack only marks the slot
          // changed.
          if (slotStack.m_41619_()) {
             slot.m_269060_(ItemStack.f_41583_);
          } else {
             slot.m_6654_();
          }
          // An unchanged count means nothing moved, and returning empty keeps the caller from
          // repeating the move.
          if (slotStack.m_41613_() == itemStack.m_41613_()) {
             return ItemStack.f_41583_;
          }
          slot.m_142406_(player, slotStack);
       }
       return itemStack;
    }

    /**
     * Reads data value 0 as set by whoever owns the data; with the short constructor it stays 0.
     */
    public int getMakingTicks() {
    	return this.containerData.m_6413_(0);
    }
    
    /**
     * Machine slot that accepts whatever the base slot accepts and caps each stack at 64.
     */
    static class PotionSlot extends Slot {
        public PotionSlot(Container container, int id, int x, int y) {
            super(container, id, x, y);
        }
        public boolean m_5857_(ItemStack stack) {
        	return super.m_5857_(stack);
        }
        public int m_5866_(ItemStack stack) {
        	return 64;
        }
        public int m_6641_() {
        	return 64;
        }
        public void m_142406_(Player player, ItemStack stack) {
        	super.m_142406_(player, stack);
        }
    }
 }
