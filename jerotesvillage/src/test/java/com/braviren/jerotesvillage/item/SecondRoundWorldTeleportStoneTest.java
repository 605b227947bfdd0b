/*
 * Two Launcher-driven runs of the second round world teleport stone, each held in use for 130
 * ticks. The first fixes the world seed, scans the second round world for a purple desert column
 * and moves the player there. It checks that the player ends in that world between the heights
 * from m_141937_ and m_151558_. The second starts the player at x -4, z 0 and checks that it lands
 * at the centre of that block column.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.world.region.WorldSeedHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The teleport stone's climb out of a purple desert column stops at the top of the second round world's build height; the player lands in the middle of the column it found. */
class SecondRoundWorldTeleportStoneTest {
    @Test
    void climbStopsWithinTheBuildHeight() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // A fixed world seed: the same biome layout, with a purple desert in the searched square, on every run.
        WorldSeedHolder.set(12345L);
        // The dimension is looked up by its ResourceKey through the server of the launcher's
        // level.
        ServerLevel world = launcher.level().m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jerotesvillage", "second_round_world")));
        ResourceKey<Biome> desert = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("jerotesvillage", "purple_desert"));
        BlockPos column = null;
        // Scans x and z from -4096 to 4096 in steps of 64, which is 129 values each, at y 64. The
        // scan stops at the first point whose biome is purple_desert. If no point matches, column
        // stays null and the move below cannot run.
        for (int x = -4096; column == null && x <= 4096; x += 64) {
            for (int z = -4096; column == null && z <= 4096; z += 64) {
                if (world.m_204166_(new BlockPos(x, 64, z)).m_203565_(desert)) column = new BlockPos(x, 64, z);
            }
        }
        // Adding 0.5 puts the player at the centre of the found block column.
        launcher.player().m_6034_(column.m_123341_() + 0.5D, 64.0D, column.m_123343_() + 0.5D);

        launcher.run("use jerotesvillage:second_round_world_teleport_stone 130");

        // assertSame requires the launcher's level after use to be that very world object.
        assertSame(world, launcher.level());
        double y = launcher.player().m_20186_();
        // Both bounds are inclusive and taken from the world itself.
        assertTrue(y >= world.m_141937_() && y <= world.m_151558_(), "landed at y " + y);
    }

    @Test
    void landsInTheMiddleOfTheColumn() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.player().m_6034_(-4.0D, 64.0D, 0.0D);

        launcher.run("use jerotesvillage:second_round_world_teleport_stone 130");

        // A start at x -4.0 is in block -4, whose centre is -3.5. Likewise, z 0.0 gives 0.5.
        assertEquals(-3.5D, launcher.player().m_20185_());
        assertEquals(0.5D, launcher.player().m_20189_());
    }
}
