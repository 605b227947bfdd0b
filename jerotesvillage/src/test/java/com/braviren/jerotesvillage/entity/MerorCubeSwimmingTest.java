package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorCubeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A meror cube under water, sent to a spot higher up, swims up to it: with its eyes in water it
 * takes its swimming move control, and its own in-water travel moves it by that control's input.
 */
class MerorCubeSwimmingTest {
    @Test
    void aMerorCubeUnderWaterSwimsUp() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // Water fills x -1 to 5 and y 64 to 67 in row z 0, covering both the cube and its goal so
        // its eyes stay in water.
        for (int x = -1; x <= 5; x++) for (int y = 64; y <= 67; y++) level.m_46597_(new BlockPos(x, y, 0), Blocks.f_49990_.m_49966_());
        MerorCubeEntity cube = BravirenVillageEntityType.MEROR_CUBE.get().m_20615_(level);
        cube.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // A fixed seed: its goals' chances come out the same on every run.
        cube.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(cube);

        // The goal is 2 blocks up and 4 along x, inside the water.
        cube.m_21573_().m_26519_(4.5D, 66.0D, 0.5D, 1.0D);
        for (int i = 0; i < 15; i++) level.tickEntities();

        // Above 64.5 means the cube rose at least half a block from its start at 64.
        assertTrue(cube.m_20186_() > 64.5D, "the meror cube did not swim up: " + cube.m_20182_());
    }
}
