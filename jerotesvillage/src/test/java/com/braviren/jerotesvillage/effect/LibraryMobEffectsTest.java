/*
 * Runs one rambler through two effects from BravirenMobEffects. First it gets the hold effect for
 * 119 ticks and is set on a player at x = 3. Over 100 ticks it must stay at x = 0 and leave the
 * player at 20 health, then damage the player within at most 80 more ticks. Then its health is set
 * to 10 and it gets magic absorption at amplifier 1 for 40 ticks. It must end at exactly 14.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * The library's hold (as the meror champion's grab gives it) keeps a rambler set on a player from
 * moving or biting; once it wears off the rambler bites. Magic absorption heals its bearer.
 */
class LibraryMobEffectsTest {
    @Test
    void heldRamblerNeitherMovesNorBitesAndAbsorptionHeals() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        RamblerEntity rambler = BravirenVillageEntityType.WILDERNESS_RAMBLER.get().m_20615_(level);
        rambler.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(rambler);
        Player player = new Player();
        player.m_7678_(3.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // m_147207_ takes the player as the effect's source. The 119 ticks outlast the 100-tick
        // loop and end 19 ticks into the next one.
        rambler.m_147207_(new MobEffectInstance(BravirenMobEffects.HOLD_MOB.get(), 119, 0), player);
        rambler.m_6710_(player);

        for (int i = 0; i < 100; i++) {
            level.tickEntities();
        }
        assertEquals(0.0D, rambler.m_20185_(), 1.0E-6D);
        assertEquals(20.0F, player.m_21223_(), 1.0E-4F);

        // Stops on the first damage. Of the 80 ticks, 61 fall after the hold ends, leaving the
        // rambler time to reach and bite.
        for (int i = 0; i < 80 && player.m_21223_() >= 20.0F; i++) {
            level.tickEntities();
        }
        assertTrue(player.m_21223_() < 20.0F, "the rambler did not bite once free");

        // Health is reset to 10 so that the absorption's gain of 4 is measured from a known start.
        rambler.m_21153_(10.0F);
        rambler.m_7292_(new MobEffectInstance(BravirenMobEffects.MAGIC_ABSORPTION.get(), 40, 1));
        for (int i = 0; i < 40; i++) {
            level.tickEntities();
        }
        // 10 plus a total heal of 4 over the 40 ticks at amplifier 1.
        assertEquals(14.0F, rambler.m_21223_(), 1.0E-4F);
    }
}
