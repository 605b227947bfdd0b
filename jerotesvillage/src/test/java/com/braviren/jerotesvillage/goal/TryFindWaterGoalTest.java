/*
 * Lays three water blocks in a row at x 1, z 0 to 2, height 64, and spawns a tadpole beside them
 * at 0,64,0. It checks that m_20069_ is false there, runs a single level tick, and checks that
 * m_20069_ has turned true.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogTadpoleEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A tadpole left on the ground beside a pool moves into the water. */
class TryFindWaterGoalTest {
    @Test
    void aStrandedTadpoleGoesBackIntoThePool() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // The water is at the tadpole's own height and one block over in x, so a single step
        // reaches it.
        for (int z = 0; z < 3; z++) level.m_46597_(new BlockPos(1, 64, z), Blocks.f_49990_.m_49966_());
        WonderlandGiantFrogTadpoleEntity tadpole = BravirenVillageEntityType.WONDERLAND_GIANT_FROG_TADPOLE.get().m_20615_(level);
        tadpole.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(tadpole);
        // The false check first shows the spawn spot is dry, so the later true must come from the
        // tick and not from where the tadpole started.
        assertFalse(tadpole.m_20069_());

        // Only one tick is given; a tadpole that needs longer fails, and the message reports where
        // it stayed.
        level.tickEntities();

        assertTrue(tadpole.m_20069_(), "the tadpole stayed on the ground at " + tadpole.m_20182_());
    }
}
