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

/** A placed thorny tortoise egg cracks twice on its own ticks, then hatches: the egg is gone and a thorny tortoise sits in its place. */
class ThornyTortoiseEggBlockTest {
    /**
     * Three stages: two cracks, then the hatch.
     */
    @Test
    void hatchesOnItsThirdTick() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ThornyTortoiseEggBlock egg = BravirenVillageBlocks.THORNY_TORTOISE_EGG_BLOCK.get();
        BlockPos pos = new BlockPos(4, 64, 4);
        level.m_7731_(pos, egg.m_49966_(), 2);

        // each stage's tick is asked for by the egg's onPlace, 4000 to 4299 ticks on
        for (int i = 0; i < 3 * 4300 && !level.m_8055_(pos).m_60795_(); i++) level.tickEntities();

        // The egg's position must be empty once the loop ends; the loop stops on the tick it
        // empties.
        assertTrue(level.m_8055_(pos).m_60795_());
        // orElseThrow fails the test if no tortoise was spawned.
        ThornyTortoiseEntity baby = (ThornyTortoiseEntity) level.entities().stream().filter(e -> e instanceof ThornyTortoiseEntity).findFirst().orElseThrow();
        // The baby stands at the egg block's centre: x 4 + 0.5 = 4.5.
        assertEquals(4.5D, baby.m_20185_());
    }
}
