package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A block broken with its drops (as a mob's or a bomb's block breaking does) drops what its getDrops gives and
 * spawns what it spawns after a break: a meror metal block drops itself, a resurrecter coffin lets a resurrecter out.
 */
class BrokenBlockDropsTest {
    @Test
    void metalBlockDropsItselfAndCoffinReleasesAResurrecter() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BlockPos metal = new BlockPos(0, 64, 0), coffin = new BlockPos(4, 64, 0);
        level.m_7731_(metal, BravirenVillageBlocks.MEROR_METAL_BLOCK.get().m_49966_(), 3);
        level.m_7731_(coffin, BravirenVillageBlocks.RESURRECTER_COFFIN.get().m_49966_(), 3);

        // Breaking with drops and no breaking entity, as a mob's or a bomb's block breaking does.
        level.m_46953_(metal, true, null);
        level.m_46953_(coffin, true, null);

        // Only the dropped item's type is checked, not its count.
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == BravirenVillageBlocks.MEROR_METAL_BLOCK.get().m_5456_()));
        // Any resurrecter anywhere in the level passes, since the level starts empty.
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ResurrecterEntity));
    }
}
