/*
 * Places a bell and a meror projection table side by side at x -3, uses the drill through the
 * Launcher, and checks that only the bell's spot becomes empty.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The meror drill, held in use, breaks a pickaxe-mineable block of hardness 5 (a bell) but not another block of hardness 5. */
class MerorDrillTest {
    @Test
    void breaksAHardPickaxeBlockOnly() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The bell goes at z -1 and the table at z 1, both at x -3 and y 64.
        launcher.run("place minecraft:bell -3 64 -1");
        launcher.run("place jerotesvillage:meror_projection_table -3 64 1");

        // Uses the drill with the argument 1.
        launcher.run("use jerotesvillage:meror_drill 1");

        // The bell's position must now report m_60795_.
        assertTrue(launcher.level().m_8055_(new BlockPos(-3, 64, -1)).m_60795_());
        // The table is checked by its registry key, so any other block left there also fails.
        assertEquals("jerotesvillage:meror_projection_table", ForgeRegistries.BLOCKS.getKey(launcher.level().m_8055_(new BlockPos(-3, 64, 1)).m_60734_()).toString());
    }
}
