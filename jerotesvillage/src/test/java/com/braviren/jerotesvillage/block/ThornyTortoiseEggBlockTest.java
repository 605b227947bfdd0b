package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.SandBeach.ThornyTortoiseEggBlock;
import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A thorny tortoise egg cracks twice, then hatches: the egg is gone and a thorny tortoise sits in its place. */
class ThornyTortoiseEggBlockTest {
    @Test
    void hatchesOnTheThirdTick() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ThornyTortoiseEggBlock egg = (ThornyTortoiseEggBlock) BravirenVillageBlocks.THORNY_TORTOISE_EGG_BLOCK.get();
        BlockPos pos = new BlockPos(4, 64, 4);
        level.m_7731_(pos, egg.m_49966_(), 2);

        for (int i = 0; i < 3; i++) {
            egg.m_213897_(level.m_8055_(pos), level, pos, level.f_46441_);
        }

        assertTrue(level.m_8055_(pos).m_60795_());
        ThornyTortoiseEntity baby = (ThornyTortoiseEntity) level.entities().stream().filter(e -> e instanceof ThornyTortoiseEntity).findFirst().orElseThrow();
        assertEquals(4.5D, baby.m_20185_());
    }
}
