/*
 * Places a stone leaves fern at launcher.front(), uses the prosperous pouch on it once, and
 * expects the large fern both at that position and at the one above.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The prosperous pouch used on a stone leaves fern grows it into a large stone leaves fern, two blocks high. */
class StoneLeavesFernBoneMealTest {
    @Test
    void boneMealGrowsTheLargeFern() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // Taken before placing, so pos is where the fern lands and where the lower half of the
        // large fern must be.
        BlockPos pos = launcher.front();
        launcher.run("place jerotesvillage:stone_leaves_fern");

        launcher.run("click jerotesvillage:prosperous_pouch");

        assertSame(BravirenVillageBlocks.LARGE_STONE_LEAVES_FERN.get(), launcher.level().m_8055_(pos).m_60734_());
        // The upper half sits at pos.m_7494_().
        assertSame(BravirenVillageBlocks.LARGE_STONE_LEAVES_FERN.get(), launcher.level().m_8055_(pos.m_7494_()).m_60734_());
    }
}
