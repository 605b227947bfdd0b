package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.GlowSparrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A player carrying a glow sparrow on its shoulder gets glow shine set three blocks above the block
 * under its feet by the mod's player tick (glow shine survives there, as a plain block does).
 */
class GlowShineTest {
    @Test
    void aSparrowOnTheShoulderSetsGlowShineAboveThePlayer() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        ServerPlayer player = launcher.player();
        GlowSparrowEntity sparrow = (GlowSparrowEntity) launcher.summon(new ResourceLocation("jerotesvillage:glow_sparrow"));
        // The sparrow must be on the player's shoulder. Without it there is no glow shine.
        assertTrue(sparrow.m_29895_(player));
        // A fixed seed: the player's 1-in-20 roll comes out the same on every run.
        player.f_19796_ = RandomSource.m_216335_(1L);
        // Three blocks above the block under the player. It has to be empty first, so the last
        // check cannot pass by accident.
        BlockPos above = player.m_20097_().m_6630_(3);
        assertTrue(launcher.level().m_8055_(above).m_60795_());

        // 100 ticks give the seeded 1-in-20 roll many tries.
        launcher.run("tick 100");

        assertSame(BravirenVillageBlocks.GLOW_SHINE.get(), launcher.level().m_8055_(above).m_60734_());
    }
}
