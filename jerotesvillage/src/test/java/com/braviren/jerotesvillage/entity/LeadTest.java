/*
 * Summons a wonderland giant frog through a Launcher and has the player interact with it while
 * holding a lead. It then moves the player to -12, 64, 0 and checks that the frog's x has dropped
 * below -6.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A wonderland giant frog (its canBeLeashed) that a player puts on a lead follows the player walking away. */
class LeadTest {
    @Test
    void aFrogOnALeadFollowsThePlayer() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        Entity frog = launcher.summon(new ResourceLocation("jerotesvillage", "wonderland_giant_frog"));
        launcher.run("interact minecraft:lead");

        launcher.run("move -12 64 0");

        // The frog passes once its x is below -6, half of the -12 the player moved to, and the
        // message shows its full m_20182_.
        assertTrue(frog.m_20185_() < -6.0D, "the frog did not follow: it is at " + frog.m_20182_());
    }
}
