/*
 * Places a black yellow sapling at launcher.front() and uses the prosperous pouch on it twice
 * through Launcher commands. After each use it reads the block state at that same position.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The prosperous pouch (the mod's bone meal) used twice on a black yellow sapling: its stage rises, then it grows its trunk. */
class SaplingBoneMealTest {
    @Test
    void boneMealGrowsTheSapling() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // Read before placing, so both checks look at the sapling's own position.
        BlockPos pos = launcher.front();
        launcher.run("place jerotesvillage:black_yellow_sapling");

        launcher.run("click jerotesvillage:prosperous_pouch");
        // After the first use the stage property must read 1, so one pouch advances the stage
        // without growing the tree.
        assertEquals(1, launcher.level().m_8055_(pos).m_61143_(SaplingBlock.f_55973_));

        launcher.run("click jerotesvillage:prosperous_pouch");
        // After the second use, the trunk must take the sapling's position.
        assertSame(BravirenVillageBlocks.BLACK_YELLOW_LOG.get(), launcher.level().m_8055_(pos).m_60734_());
    }
}
