/*
 * Checks the carved llama's ranged attack and how it answers a player. The first test puts the
 * llama and a player 1.5 blocks apart and fires one attack. It finds the spit that was spawned,
 * ticks until the spit is removed (at most five times) and expects the target's health at 19. The
 * second test has a player interact with a llama that was never tamed and expects it not to be
 * ordered to sit.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CarvedLlamaEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A carved llama's ranged attack spits at its target: the spit flies, hurts the target for 1 and is gone; an untamed one
 * takes no orders.
 */
class CarvedLlamaSpitTest {
    @Test
    void theSpitHitsTheTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CarvedLlamaEntity llama = BravirenVillageEntityType.CARVED_LLAMA.get().m_20615_(level);
        llama.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(llama);
        Player target = new Player();
        target.m_6034_(0.0D, 64.0D, 1.5D);
        level.m_7967_(target);

        llama.m_6504_(target, 1.0F);
        // The attack must have added a spit to the level, or orElseThrow fails the test here.
        LlamaSpit spit = (LlamaSpit) level.entities().stream().filter(e -> e instanceof LlamaSpit).findFirst().orElseThrow();
        // Checks that the spit was made with the llama as its owner.
        assertEquals(llama, spit.m_19749_());
        // The loop stops early once the spit is removed; five ticks leave room for a flight of 1.5
        // blocks.
        for (int i = 0; i < 5 && !spit.m_213877_(); i++) level.tickEntities();

        assertTrue(spit.m_213877_(), "the spit is still at " + spit.m_20182_());
        // One point of damage taken from a starting health of 20.
        assertEquals(19.0F, target.m_21223_(), 1.0E-4F);
    }

    @Test
    void anUntamedLlamaTakesNoOrders() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CarvedLlamaEntity llama = BravirenVillageEntityType.CARVED_LLAMA.get().m_20615_(level);
        level.m_7967_(llama);
        Player player = new Player();
        level.m_7967_(player);
        // The flag is set before the interaction. The llama is never tamed, so only the untamed
        // path is exercised.
        player.m_20260_(true);

        llama.m_6071_(player, InteractionHand.MAIN_HAND);

        assertFalse(llama.isOrderedToSit());
    }
}
