/*
 * Summons a unicycle and has the player interact with it holding a stick, then ticks once before
 * the jump command. Two ticks after the jump, it checks that getRushTick is positive and that the
 * unicycle is above y 64.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.UnicycleEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A player riding a unicycle who jumps makes it rush (its handleStartJump): it springs up. */
class UnicycleRushTest {
    @Test
    void aRidersJumpStartsTheRush() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        UnicycleEntity unicycle = (UnicycleEntity) launcher.summon(new ResourceLocation("jerotesvillage", "unicycle"));
        launcher.run("interact minecraft:stick");
        // This tick comes between the interaction and the jump, so the jump is handled only after
        // the interaction has been processed.
        launcher.run("tick 1");

        launcher.run("jump");
        launcher.run("tick 2");

        assertTrue(unicycle.getRushTick() > 0, "no rush started");
        // Any height above 64 passes, after only two ticks.
        assertTrue(unicycle.m_20186_() > 64.0D, "the unicycle did not spring up");
    }
}
