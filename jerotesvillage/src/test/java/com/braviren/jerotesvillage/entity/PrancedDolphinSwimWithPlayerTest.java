/*
 * Sets the scene with launcher commands: a water block at (-4, 64, 0), sprinting turned on, and a
 * pranced dolphin summoned by id. After one tick it checks the launcher's player for
 * MobEffects.f_19593_.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A wild pranced dolphin swims with a player who swims (sprints in water) near it and gives it dolphin's grace. */
class PrancedDolphinSwimWithPlayerTest {
    @Test
    void aSwimmingPlayerGetsDolphinsGrace() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // Water is placed and sprint is turned on before the dolphin exists, so the player is
        // already swimming when the dolphin first ticks.
        launcher.run("place minecraft:water -4 64 0");
        launcher.run("sprint on");
        // The summoned entity is not kept; the test only looks at the player.
        launcher.summon(new ResourceLocation("jerotesvillage", "pranced_dolphin"));

        // A single tick is all the dolphin gets to notice the player and apply the effect.
        launcher.run("tick 1");

        assertTrue(launcher.player().m_21023_(MobEffects.f_19593_), "the player has no dolphin's grace");
    }
}
