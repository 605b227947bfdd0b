/*
 * Fills slots 0 and 3 of the block entity at a VILLAGER_BLOCK_PHYSICIAN block and runs 601 level
 * ticks. It then checks that slot 0 holds the therapeutic tablet and that slot 3 has lost one of
 * its two leaves.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.Other.TabletPressMachineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The tablet press machine, given the items of the mod's tablet pressing recipe (read from its data), presses its tablet after its making time of level ticks. */
class TabletPressMachineTest {
    @Test
    void pressesTheRecipeResult() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(2, 64, 2);
        // The block placed is VILLAGER_BLOCK_PHYSICIAN; the cast below needs its block entity to
        // be a TabletPressMachineEntity.
        level.m_7731_(pos, BravirenVillageBlocks.VILLAGER_BLOCK_PHYSICIAN.get().m_49966_(), 3);
        TabletPressMachineEntity machine = (TabletPressMachineEntity) level.m_7702_(pos);
        machine.m_6836_(0, new ItemStack(BravirenVillageItems.ALOE_VERA_PULP.get()));
        machine.m_6836_(3, new ItemStack(BravirenVillageItems.SECOND_ROUND_ALOE_LEAF.get(), 2));

        // A fixed count with no early stop, so the tablet must be made within these 601 ticks and
        // still be in slot 0 at the end.
        for (int i = 0; i < 601; i++) {
            level.tickEntities();
        }

        assertSame(BravirenVillageItems.THERAPEUTIC_TABLET.get(), machine.m_8020_(0).m_41720_());
        // Two leaves went in and one is left, so one was used for the tablet.
        assertEquals(1, machine.m_8020_(3).m_41613_());
    }
}
