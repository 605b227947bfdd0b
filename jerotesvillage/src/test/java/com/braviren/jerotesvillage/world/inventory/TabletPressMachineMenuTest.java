/*
 * Builds a tablet press menu over a five-slot machine container and the player's inventory, puts
 * ten ingots in hotbar slot 0, shift-clicks that stack and checks that all ten land in machine
 * slot 3 while the hotbar slot ends up empty.
 */
package com.braviren.jerotesvillage.world.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Shift-clicking a stack in the hotbar of the tablet press machine's menu moves it into the ingredient slot. */
class TabletPressMachineMenuTest {
    @Test
    void shiftClickFillsTheIngredientSlot() {
        StandInModLoader.load(false);
        Player player = new Player();
        SimpleContainer machine = new SimpleContainer(5);
        TabletPressMachineMenu menu = new TabletPressMachineMenu(1, player.m_150109_(), machine, new SimpleContainerData(2));
        player.m_150109_().m_6836_(0, new ItemStack(BravirenVillageItems.MEROR_METAL_INGOT.get(), 10));

        // Menu slot 31 has to be the one showing hotbar slot 0, since the assertions expect that
        // stack to move.
        menu.m_7648_(player, 31);

        // The whole stack of 10 is expected to move in one shift-click, not part of it.
        assertEquals(10, machine.m_8020_(3).m_41613_());
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }
}
