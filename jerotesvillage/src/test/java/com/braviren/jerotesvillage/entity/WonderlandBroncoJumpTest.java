/*
 * Summons a bronco, calls m_30651_(true) and m_5853_(null), and mounts the player with a stick
 * click. After one tick it sends a jump and sets the player's forward input to 1. One tick later
 * it projects the bronco's move onto its facing and requires both a height above 64 and a forward
 * step greater than m_6113_ plus 0.2.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A tamed, saddled wonderland bronco (an untamed one may throw its rider) that jumps while its rider rides forward is pushed forward by its own jump for its rider (its executeRidersJump). */
class WonderlandBroncoJumpTest {
    @Test
    void aRiddenBroncoJumpsForward() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        WonderlandBroncoEntity bronco = (WonderlandBroncoEntity) launcher.summon(new ResourceLocation("jerotesvillage", "wonderland_bronco"));
        bronco.m_30651_(true);
        bronco.m_5853_(null);
        launcher.run("interact minecraft:stick");
        // Lets the mount take effect before the jump is sent.
        launcher.run("tick 1");

        launcher.run("jump");
        // Set after the jump command but before the tick, so the jump and the forward input act in
        // the same tick.
        launcher.player().f_20902_ = 1.0F;
        // Position saved just before that tick, so the measured move covers one tick.
        double x = bronco.m_20185_(), z = bronco.m_20189_();
        launcher.run("tick 1");

        double yaw = Math.toRadians(bronco.m_146908_());
        // The dot product of the move with the facing vector (-sin yaw, cos yaw). For yaw 0 this
        // gives forward = dz, and for yaw 90 it gives forward = -dx.
        double forward = (bronco.m_20189_() - z) * Math.cos(yaw) - (bronco.m_20185_() - x) * Math.sin(yaw);
        assertTrue(bronco.m_20186_() > 64.0D, "the bronco did not jump: it is at " + bronco.m_20182_());
        // The step must beat m_6113_ by more than 0.2. For example, a speed of 0.3 needs a forward
        // move above 0.5 in that one tick.
        assertTrue(forward > bronco.m_6113_() + 0.2D, "the bronco went " + forward + " forward at its speed " + bronco.m_6113_());
    }
}
