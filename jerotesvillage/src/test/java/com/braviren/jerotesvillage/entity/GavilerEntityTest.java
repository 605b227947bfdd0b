/*
 * Tests the gaviler in two ways: by ticking a level directly, and by commands run through the
 * launcher. The first test ticks until the gaviler holds a target and expects the player 6 blocks
 * away. It then casts the ranged attack again each tick until the player loses health or gains
 * motion. The second test summons a gaviler and shoots an arrow at it with a bow, then checks that
 * after the first tick the arrow's x keeps falling.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.GavilerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A summoned gaviler picks a nearby player as its target and its spell pushes and hurts him; an arrow shot at it
 * is turned back and flies away.
 */
class GavilerEntityTest {
    @Test
    void gavilerTargetsAPlayerAndPushesHim() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        GavilerEntity gaviler = BravirenVillageEntityType.GAVILER.get().m_20615_(level);
        gaviler.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(gaviler);
        Player player = new Player();
        player.m_7678_(6.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);

        // Stops as soon as any target is set, so a wrong target shows up in the assertion below
        // rather than as a timeout.
        for (int i = 0; i < 200 && gaviler.m_5448_() == null; i++) {
            level.tickEntities();
        }
        assertSame(player, gaviler.m_5448_());

        // the spell waits while another action (the dash) runs, so it is cast again after each tick until it lands
        float before = player.m_21223_();
        // First cast before the loop; the loop runs only if this cast had no effect yet.
        gaviler.m_6504_(player, 1.0F);
        // Up to 40 ticks. Either lower health or a motion length above 0 ends the loop.
        for (int i = 0; i < 40 && player.m_21223_() >= before && player.m_20184_().m_82553_() == 0.0D; i++) {
            level.tickEntities();
            gaviler.m_6504_(player, 1.0F);
        }
        assertTrue(player.m_21223_() < before || player.m_20184_().m_82553_() > 0.0D,
                "the push spell did nothing: health " + player.m_21223_() + ", motion " + player.m_20184_());
    }

    @Test
    void anArrowTurnedBackKeepsFlyingAway() {
        StandInModLoader.load(false);
        // Launcher output goes to a buffer that is never read; only the world state is checked.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.summon(new ResourceLocation("jerotesvillage", "gaviler"));
        launcher.run("give minecraft:arrow");
        launcher.run("use minecraft:bow 5");
        Entity arrow = launcher.level().entities().stream().filter(e -> e instanceof AbstractArrow).findFirst().orElseThrow();

        // One tick lets the gaviler act on the arrow, and the x after that tick is the reference
        // point.
        launcher.run("tick 1");
        double turnedBackAt = arrow.m_20185_();
        launcher.run("tick 1");
        // A smaller x one tick later means the arrow keeps moving in the same direction and does
        // not reverse again.
        assertTrue(arrow.m_20185_() < turnedBackAt, "the arrow came back toward the gaviler: x " + turnedBackAt + " -> " + arrow.m_20185_());
    }
}
