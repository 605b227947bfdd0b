package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.Other.TabletPressMachineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The tablet press machine, given the items of the mod's tablet pressing recipe, presses its tablet after its making time. */
class TabletPressMachineTest {
    @Test
    void pressesTheRecipeResult() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(2, 64, 2);
        level.m_7731_(pos, BravirenVillageBlocks.VILLAGER_BLOCK_PHYSICIAN.get().m_49966_(), 3);
        TabletPressMachineEntity machine = (TabletPressMachineEntity) level.m_7702_(pos);
        machine.m_6836_(0, new ItemStack(BravirenVillageItems.ALOE_VERA_PULP.get()));
        machine.m_6836_(3, new ItemStack(BravirenVillageItems.SECOND_ROUND_ALOE_LEAF.get(), 2));
        BlockEntityTicker<TabletPressMachineEntity> ticker = level.m_8055_(pos).m_60734_() instanceof net.minecraft.world.level.block.BaseEntityBlock b
                ? b.m_142354_(level, level.m_8055_(pos), BravirenVillageBlockEntities.TABLET_PRESS_MACHINE.get()) : null;

        for (int i = 0; i < 601; i++) {
            ticker.tick(level, pos, level.m_8055_(pos), machine);
        }

        assertSame(BravirenVillageItems.THERAPEUTIC_TABLET.get(), machine.m_8020_(0).m_41720_());
        assertEquals(1, machine.m_8020_(3).m_41613_());
    }
}
