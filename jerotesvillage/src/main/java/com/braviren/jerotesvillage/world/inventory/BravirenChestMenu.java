package com.braviren.jerotesvillage.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * A chest-like menu over one of the mod's containers (letter box, prize machine, torch, urn): its
 * rows of nine slots on top, then the player's inventory and hotbar. It is shown with the game's
 * generic chest screens of that many rows. The container counts the player as a viewer while the
 * menu is open (the block entities check getContainer() against themselves).
 */
public class BravirenChestMenu extends AbstractContainerMenu {
	private final Container container;
	private final int rows;

	public BravirenChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
		super(type, containerId);
		m_38869_(container, rows * 9);
		this.container = container;
		this.rows = rows;
		// Matched by the call in the close handler below, so each open is paired with one close
		// for the viewer count.
		container.m_5856_(inventory.f_35978_);
		// Vertical shift for the player's slots. One row gives -54 and three rows give -18,
		// putting the main grid at Y 49 or 85.
		int top = (rows - 4) * 18;
		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < 9; ++column) {
				this.m_38897_(new Slot(container, column + row * 9, 8 + column * 18, 18 + row * 18));
			}
		}
		for (int row = 0; row < 3; ++row) {
			for (int column = 0; column < 9; ++column) {
				// Player indices 9..35 form the main grid. The hotbar (0..8) is added next, 58
				// pixels below the grid's first row.
				this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + top));
			}
		}
		for (int column = 0; column < 9; ++column) {
			this.m_38897_(new Slot(inventory, column, 8 + column * 18, 161 + top));
		}
	}

	/** A one-row menu over the container (9 slots). */
	public static BravirenChestMenu oneRow(int containerId, Inventory inventory, Container container) {
		return new BravirenChestMenu(MenuType.f_39957_, containerId, inventory, container, 1);
	}

	/** A three-row menu over the container (27 slots). */
	public static BravirenChestMenu threeRows(int containerId, Inventory inventory, Container container) {
		return new BravirenChestMenu(MenuType.f_39959_, containerId, inventory, container, 3);
	}

	public Container getContainer() {
		return this.container;
	}

	public int getRowCount() {
		return this.rows;
	}

	@Override
	public boolean m_6875_(Player player) {
		return this.container.m_6542_(player);
	}

	/**
	 * Shift-click: a stack in the container goes to the player's inventory (hotbar end first), a
	 * stack in the player's inventory goes into the container.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		ItemStack moved = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack stack = slot.m_7993_();
			moved = stack.m_41777_();
			// Menu indices below rows * 9 are the container and the rest belong to the player,
			// because the container slots were added first.
			int containerSlots = this.rows * 9;
			if (index < containerSlots) {
				if (!this.m_38903_(stack, containerSlots, this.f_38839_.size(), true)) {
					return ItemStack.f_41583_;
				}
			} else if (!this.m_38903_(stack, 0, containerSlots, false)) {
				return ItemStack.f_41583_;
			}
			if (stack.m_41619_()) {
				slot.m_5852_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}
		}
		return moved;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		// Runs after the super call and balances the viewer registration in the constructor.
		this.container.m_5785_(player);
	}
}
