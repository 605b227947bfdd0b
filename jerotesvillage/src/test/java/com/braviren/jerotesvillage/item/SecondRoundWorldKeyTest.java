/*
 * Through Launcher commands, places sun sand in front of the player and clicks it with the second
 * round world key. It then checks that the block found from front() toward Direction.WEST, and the
 * one given by m_7494_ of it, are both the portal block.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The second round world key used on a block in the overworld lights the portal on the clicked face, two blocks high. */
class SecondRoundWorldKeyTest {
    @Test
    void keyLightsThePortal() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The portal position is derived from launcher.front() and Direction.WEST before any block
        // is placed.
        BlockPos portal = launcher.front().m_121945_(Direction.WEST);
        launcher.run("place jerotesvillage:sun_sand");

        launcher.run("click jerotesvillage:second_round_world_key");

        // The blocks are compared with SECOND_ROUND_WORLD_PORTAL_BLOCK by identity through
        // assertSame. Both of the two positions must match.
        assertSame(BravirenVillageBlocks.SECOND_ROUND_WORLD_PORTAL_BLOCK.get(), launcher.level().m_8055_(portal).m_60734_());
        assertSame(BravirenVillageBlocks.SECOND_ROUND_WORLD_PORTAL_BLOCK.get(), launcher.level().m_8055_(portal.m_7494_()).m_60734_());
    }
}
