package com.braviren.jerotesvillage.world.inventory;

import com.braviren.jerotesvillage.init.BravirenVillageMenus;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The carved faction screen's menu: it only shows the player's standing with the carved faction,
 * so it holds no slots and no item can be moved in it.
 */
public class CarvedFactionMenu extends AbstractContainerMenu {
    private final Player player;

    public CarvedFactionMenu(int containerId, Inventory inventory) {
        super(BravirenVillageMenus.CARVED_FACTION.get(), containerId);
        // Kept so the screen can read this player's standing. The menu itself adds no slots.
        this.player = inventory.f_35978_;
    }

    /** The player whose standing it shows. */
    public Player getPlayer() {
        return this.player;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // There are no slots, so every shift-click returns an empty stack and moves nothing.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always true: nothing in this menu depends on distance, a block or an entity.
        return true;
    }
}
