/*
 * Defines the recipe-book menu for the tablet press over a five-slot container and two data
 * values. Four machine slots are shown: container slots 0–2 in a row, and slot 3 above them as the
 * ingredient slot. The player's main inventory follows at menu indices 4–30 and the hotbar at
 * 31–39, while container index 4 has no slot here. The two-argument constructor fills in a new
 * SimpleContainer(5) and SimpleContainerData(2). Quick-move routes stacks between the machine
 * slots and the player, and the recipe-book methods test recipes against the whole container.
 */
package com.braviren.jerotesvillage.world.inventory;

import com.braviren.jerotesvillage.BravirenVillage;
import com.braviren.jerotesvillage.init.BravirenVillageMenus;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;
import com.braviren.jerotesvillage.recipes.TabletPressingRecipe;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class TabletPressMachineMenu extends RecipeBookMenu<Container> {
	private final Container container;
	private final ContainerData containerData;
	private final Slot ingredientSlot;
	public final Level level;
	private final RecipeType<? extends TabletPressingRecipe> recipeType;
	private final RecipeBookType recipeBookType;

	public TabletPressMachineMenu(int windowId, Inventory inventory) {
		this(windowId, inventory, new SimpleContainer(5), new SimpleContainerData(2));
	}

	public TabletPressMachineMenu(int windowId, Inventory inventory, Container container, ContainerData containerData) {
		super(BravirenVillageMenus.TABLET_PRESS_MACHINE.get(), windowId);
		m_38869_(container, 5);
		m_38886_(containerData, 2);
		this.container = container;
        this.containerData = containerData;
		this.level = inventory.f_35978_.m_9236_();
		this.recipeType = BravirenVillageRecipeType.TABLET_PRESSING.get();
		this.recipeBookType = BravirenVillage.TABLET_PRESS_MACHINE;
		this.m_38897_(new PotionSlot(container, 0, 56, 58));
		this.m_38897_(new PotionSlot(container, 1, 79, 58));
		this.m_38897_(new PotionSlot(container, 2, 102, 58));
		// Kept so m_7648_ can ask whether this slot accepts a stack; it is container index 3 and
		// the fourth menu slot.
		this.ingredientSlot = this.m_38897_(new PotionSlot(container, 3, 79, 17));
		this.m_38884_(containerData);
		int i;
		for(i = 0; i < 3; i++) {
			for(int j = 0; j < 9; j++) {
				this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for(i = 0; i < 9; i++) {
			this.m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
		}
	}

	/**
	 * Valid for as long as the container's m_6542_ accepts the player; the menu itself has no
	 * distance check.
	 */
	public boolean m_6875_(Player player) {
		return this.container.m_6542_(player);
	}

	// Moves that start at slot index 5 are refused.
	protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverse) {
        // No call in m_7648_ starts at 5, so all of those reach the base method.
        if(startIndex == 5){
            return false;
        }
        return super.m_38903_(stack, startIndex, endIndex, reverse);
    }

	/**
	 * Returns a copy of the stack as it was, or EMPTY when nothing moved.
	 */
	public ItemStack m_7648_(Player player, int index) {
		ItemStack itemStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemStack2 = slot.m_7993_();
			itemStack = itemStack2.m_41777_();
			// True for player slots (index 4 and up), since index 3 and indices 0–2 fail it.
			if (index < 0 || index > 2 && index != 3) {
				// The stack goes to slot 3 if that slot accepts it and is empty, or if
				// ItemStack.m_150942_ matches it with what slot 3 already holds; whatever doesn't
				// fit there overflows into slots 0–2.
				if ((this.ingredientSlot.m_5857_(itemStack2) && !this.f_38839_.get(3).m_6657_() || ItemStack.m_150942_(this.f_38839_.get(3).m_7993_(), itemStack2))) {
					if (!this.m_38903_(itemStack2, 3, 4, false)) {
						if (!this.m_38903_(itemStack2, 0, 3, false)) {
							return ItemStack.f_41583_;
						}
					}
				} else if (this.m_38903_(itemStack2, 0, 3, false)) {
					if (this.m_38903_(itemStack2, 0, 3, false) && this.m_38903_(itemStack2, 0, 3, false)) {
						return ItemStack.f_41583_;
					}
				} else if (index >= 4 && index < 31) {
					if (!this.m_38903_(itemStack2, 31, 40, false)) {
						return ItemStack.f_41583_;
					}
				} else if (index >= 31 && index < 40) {
					if (!this.m_38903_(itemStack2, 4, 31, false)) {
						return ItemStack.f_41583_;
					}
				} else if (!this.m_38903_(itemStack2, 4, 40, false)) {
					return ItemStack.f_41583_;
				}
			} else {
				// Machine slots empty into player slots 4–39 with reverse set.
				if (!this.m_38903_(itemStack2, 4, 40, true)) {
					return ItemStack.f_41583_;
				}

				// m_40234_ receives the remainder and the copy taken before the move.
				slot.m_40234_(itemStack2, itemStack);
			}

			if (itemStack2.m_41619_()) {
				slot.m_269060_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}

			// Equal counts mean nothing moved, so EMPTY is returned instead of the copy.
			if (itemStack2.m_41613_() == itemStack.m_41613_()) {
				return ItemStack.f_41583_;
			}

			// Reached only after some of the stack moved, and called with what is left in the
			// source slot.
			slot.m_142406_(player, itemStack2);
		}

		return itemStack;
	}

    /**
     * Reads value 0 of containerData; value 1 isn't read anywhere in this class.
     */
    public int getMakingTicks() {
        return this.containerData.m_6413_(0);
    }

	/**
	 * Forwards to the container only if it implements StackedContentsCompatible; otherwise
	 * stackedContents is left untouched.
	 */
	public void m_5816_(StackedContents stackedContents) {
		if (this.container instanceof StackedContentsCompatible) {
			((StackedContentsCompatible)this.container).m_5809_(stackedContents);
		}
	}

	/**
	 * Empties the four machine slots; container index 4 has no slot and is left as it is.
	 */
	public void m_6650_() {
		this.m_38853_(0).m_5852_(ItemStack.f_41583_);
		this.m_38853_(1).m_5852_(ItemStack.f_41583_);
		this.m_38853_(2).m_5852_(ItemStack.f_41583_);
		this.m_38853_(3).m_5852_(ItemStack.f_41583_);
	}

	/**
	 * m_5818_ is evaluated on the whole container, including index 4, together with the level.
	 */
	public boolean m_6032_(RecipeHolder<? extends Recipe<Container>> recipeHolder) {
		return recipeHolder.f_291008_().m_5818_(this.container, this.level);
	}

	public int m_6636_() {
		return 4;
	}

	public int m_6635_() {
		return 1;
	}

	public int m_6656_() {
		return 1;
	}

	public int m_6653_() {
		return 4;
	}

	public RecipeBookType m_5867_() {
		return this.recipeBookType;
	}

	/**
	 * Returns true for every index.
	 */
	public boolean m_142157_(int index) {
		return true;
	}

	/**
	 * Delegates placement and m_142406_ to Slot unchanged; both m_5866_ and m_6641_ return 64
	 * whatever the stack.
	 */
	static class PotionSlot extends Slot {
		public PotionSlot(Container container, int index, int xPosition, int yPosition) {
			super(container, index, xPosition, yPosition);
		}

		public boolean m_5857_(ItemStack itemStack) {
			return super.m_5857_(itemStack);
		}

		public int m_5866_(ItemStack stack) {
			return 64;
		}

		public int m_6641_() {
			return 64;
		}

		public void m_142406_(Player player, ItemStack itemStack) {
			super.m_142406_(player, itemStack);
		}
	}
}
