/*
 * Drives the screen for a torch block that holds one item. It lays out that item slot, then the
 * player's 27 main inventory slots and 9 hotbar slots, and tracks three data values that hold the
 * torch's block position. Shift-clicks move items between the torch slot and the player's slots,
 * or between the main inventory and the hotbar. Whenever the torch slot changes, the block entity
 * at the stored position is told about it.
 */
package com.braviren.jerotesvillage.world.inventory;

import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIce;
import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIceEntity;
import com.braviren.jerotesvillage.init.BravirenVillageMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TorchOfFirmIceMenu extends AbstractContainerMenu {
	private final Container container;
	private final ContainerData containerData;
	public final Level level;

	@SuppressWarnings("unused")
	public TorchOfFirmIceMenu(int containerId, Inventory inventory) {
		// Delegates with a new one-item container and three data values, the same sizes 1 and 3
		// the main constructor passes with them.
		this(containerId, inventory, new SimpleContainer(1), new SimpleContainerData(3));
	}

	public TorchOfFirmIceMenu(int containerId, Inventory inventory, Container container, ContainerData containerData) {
		super(BravirenVillageMenus.TORCH_OF_FIRM_ICE.get(), containerId);
		m_38869_(container, 1);
		m_38886_(containerData, 3);

		this.container = container;
		this.containerData = containerData;
		this.level = inventory.f_35978_.m_9236_();

		// The data slots hold the block position of the torch
		int x = this.containerData.m_6413_(0);
		int y = this.containerData.m_6413_(1);
		int z = this.containerData.m_6413_(2);

		// The slot order fixes the menu indices: the torch slot is 0, the main inventory is 1 to
		// 27 and the hotbar is 28 to 36, which are the ranges the quick-move code uses. The
		// position is read once here, so this slot keeps it even if the data changes later.
		this.m_38897_(new PotionSlot(container, 0, 80, 46, level, new BlockPos(x, y, z)));
		int j;
		int k;
		for (j = 0; j < 3; ++j) {
			for (k = 0; k < 9; ++k) {
				// Inventory indices start at 9 to skip the hotbar. For example, row 1, column 2
				// gives index 20 at x 44, y 102.
				this.m_38897_(new Slot(inventory, k + j * 9 + 9, 8 + k * 18, 84 + j * 18));
			}
		}
		for (j = 0; j < 9; ++j) {
			this.m_38897_(new Slot(inventory, j, 8 + j * 18, 142));
		}
		this.m_38884_(containerData);
	}

	public boolean m_6875_(Player player) {
		// While the torch block is open, or no longer a torch, the menu counts as invalid and is closed.
		if (!level.m_8055_(getBlockPos()).m_61138_(TorchOfFirmIce.OPEN) || level.m_8055_(getBlockPos()).m_61143_(TorchOfFirmIce.OPEN)) {
			return false;
		}
		return this.container.m_6542_(player);
	}

	/**
	 * Returns a copy of the stack as it was before the move, or an empty stack when nothing moved.
	 */
	public ItemStack m_7648_(Player player, int slotIndex) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(slotIndex);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (slotIndex == 0) {
				if (!this.m_38903_(itemstack1, 1, 37, true)) {
					return ItemStack.f_41583_;
				}
				slot.m_40234_(itemstack1, itemstack);
			} else if (this.f_38839_.get(0).m_5857_(itemstack1)) {
				if (!this.m_38903_(itemstack1, 0, 1, false)) {
					return ItemStack.f_41583_;
				}
			} else if (slotIndex >= 1 && slotIndex < 28) {
				if (!this.m_38903_(itemstack1, 28, 37, false)) {
					return ItemStack.f_41583_;
				}
			} else if (slotIndex >= 28 && slotIndex < 37) {
				if (!this.m_38903_(itemstack1, 1, 28, false)) {
					return ItemStack.f_41583_;
				}
			} else {
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41619_()) {
				slot.m_5852_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}
			// An unchanged count means no items were transferred.
			if (itemstack1.m_41613_() == itemstack.m_41613_()) {
				return ItemStack.f_41583_;
			}
			slot.m_142406_(player, itemstack1);
		}
		return itemstack;
	}

	/**
	 * Reads the three data values again on each call, so it returns their current values.
	 */
	public BlockPos getBlockPos() {
		int x = this.containerData.m_6413_(0);
		int y = this.containerData.m_6413_(1);
		int z = this.containerData.m_6413_(2);
		return new BlockPos(x,y,z);
	}

	static class PotionSlot extends Slot {
		public final Level level;
		public final BlockPos blockPos;

		public PotionSlot(Container container, int slotIndex, int x, int y, Level level, BlockPos blockPos) {
			super(container, slotIndex, x, y);
			this.level = level;
			this.blockPos = blockPos;
		}

		public boolean m_5857_(ItemStack itemStack) {
			return super.m_5857_(itemStack);
		}

		/**
		 * Both stack limits are fixed at 64 whatever the item is.
		 */
		public int m_5866_(ItemStack itemStack) {
			return 64;
		}

		public int m_6641_() {
			return 64;
		}

		/**
		 * After the base handling, this notifies the block entity at the captured position, but
		 * only if that entity is still a torch entity.
		 */
		public void m_6654_() {
			super.m_6654_();
			if (level.m_7702_(blockPos) instanceof TorchOfFirmIceEntity torchOfFirmIce) {
				torchOfFirmIce.blockUpdated();
			}
		}

		public void m_142406_(Player player, ItemStack itemStack) {
			super.m_142406_(player, itemStack);
		}

	}
}
