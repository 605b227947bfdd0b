/*
 * Checks how the prize machine answers a main-hand click through m_6227_, and how the tyrant
 * statue answers the same call. In fishStartsARound, a stack of two fish of size 3 is clicked in.
 * The block entity at that position must then be open with fishLevel 3.0, and one fish must stay
 * in the hand. In the second test, one loop places each block in turn at the same position and
 * clicks it with a plain item. It then reads the menu the player holds: its slot count is the
 * block's own slots plus the player's 36.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.EndlessOcean.GreyscalePrizeMachine;
import com.braviren.jerotesvillage.block.EndlessOcean.GreyscalePrizeMachineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.Greyscale;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A greyscale fish fed to the prize machine is taken and starts a round, its size the round's fish level;
 * the machine clicked with anything else opens a three-row chest menu; the tyrant of the mountain realm statue
 * opens a one-row chest menu over its own nine slots.
 */
class GreyscalePrizeMachineTest {
    @Test
    void fishStartsARound() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        GreyscalePrizeMachine machine = BravirenVillageBlocks.GREYSCALE_PRIZE_MACHINE.get();
        BlockPos pos = new BlockPos(6, 64, 6);
        level.m_7731_(pos, machine.m_49966_(), 3);
        // Two fish, not one, so the count of 1 checked at the end shows exactly one fish was taken
        // and the stack was not emptied.
        ItemStack fish = new ItemStack(BravirenVillageItems.GREYSCALE.get(), 2);
        // The size set here is what fishLevel must equal, read back as a double: size 3 gives 3.0.
        Greyscale.setFishSize(fish, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, fish);

        machine.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);

        assertTrue(GreyscalePrizeMachineEntity.isOpen(level.m_8055_(pos)));
        assertEquals(3.0D, ((GreyscalePrizeMachineEntity) level.m_7702_(pos)).fishLevel);
        assertEquals(1, fish.m_41613_());
    }

    @Test
    void prizeMachineAndStatueOpenAChestMenu() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        for (Block block : new Block[] { BravirenVillageBlocks.GREYSCALE_PRIZE_MACHINE.get(), BravirenVillageBlocks.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get() }) {
            BlockPos pos = new BlockPos(6, 64, 6);
            level.m_7731_(pos, block.m_49966_(), 3);
            // Cleared on each pass so the cast below reads the menu opened by this block's click,
            // not the one the prize machine left on the first pass.
            player.f_36096_ = null;
            boolean statue = block == BravirenVillageBlocks.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get();
            // Only the statue gets an item in slot 0, so its menu's first slot can show that the
            // menu sits over the block entity's own slots.
            if (statue) ((Container) level.m_7702_(pos)).m_6836_(0, new ItemStack(Items.f_42398_));

            block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);

            AbstractContainerMenu menu = (AbstractContainerMenu) player.f_36096_;
            assertSame(statue ? MenuType.f_39957_ : MenuType.f_39959_, menu.m_6772_());
            // Block slots plus the player's 36: 27 + 36 = 63 for the machine, 9 + 36 = 45 for the
            // statue.
            assertEquals((statue ? 9 : 27) + 36, menu.f_38839_.size());
            if (statue) assertTrue(menu.m_38853_(0).m_7993_().m_150930_(Items.f_42398_));
        }
    }
}
