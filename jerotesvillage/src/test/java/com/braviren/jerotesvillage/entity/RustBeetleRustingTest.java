/*
 * Places one copper block at (0, 63, 0) in a fresh level and sets a rust beetle at (0.5, 64, 0.5),
 * directly on top of it. After a single tick it checks that the block at that position is now
 * Blocks.f_152502_.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.RustBeetleEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A rust beetle standing on exposed copper rusts it a stage further each tick. */
class RustBeetleRustingTest {
    @Test
    void aRustBeetleRustsTheCopperUnderIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 63, 0);
        // The copper is set before the beetle exists, so the beetle's first tick already has it
        // underneath.
        level.m_46597_(pos, Blocks.f_152503_.m_49966_());
        RustBeetleEntity beetle = BravirenVillageEntityType.RUST_BEETLE.get().m_20615_(level);
        beetle.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(beetle);
        level.tickEntities();
        // assertSame compares the block by reference against the library's single block instance,
        // after exactly one tick.
        assertSame(Blocks.f_152502_, level.m_8055_(pos).m_60734_());
    }
}
