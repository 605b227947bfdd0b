/*
 * Two tests place a celestial coilvine at the origin and make a player its target with m_6710_.
 * The first ticks the whole level until the player's m_21221_ map holds FAIRNESS or 20 ticks pass,
 * then checks both the target and the effect. The second puts a rigider and the player on the same
 * spot at x 10 and makes an ImprisonVineEntity there with the coilvine as its last argument. It
 * then runs only the vine's m_8107_ 40 times and checks that the player lost health.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.RigiderEntity;
import com.braviren.jerotesvillage.entity.Other.ImprisonVineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A summoned celestial coilvine given a player as its target keeps him as its target and lays its fairness on him. */
class CelestialCoilvineEntityTest {
    @Test
    void coilvineFightsItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CelestialCoilvineEntity coilvine = BravirenVillageEntityType.CELESTIAL_COILVINE.get().m_20615_(level);
        coilvine.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(coilvine);
        Player player = new Player();
        player.m_7678_(1.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The target is set directly, so the test does not depend on the coilvine finding the
        // player on its own.
        coilvine.m_6710_(player);

        // Ends early on the first tick the effect map holds FAIRNESS, with 20 ticks at most.
        for (int i = 0; i < 20 && !player.m_21221_().containsKey(BravirenVillageMobEffects.FAIRNESS.get()); i++) {
            level.tickEntities();
        }
        // Checked after the ticking, so a coilvine that dropped or switched its target during
        // those ticks fails.
        assertSame(player, coilvine.m_5448_());
        assertTrue(player.m_21221_().containsKey(BravirenVillageMobEffects.FAIRNESS.get()),
                "the coilvine laid no fairness on its target: " + player.m_21221_().keySet());
    }

    /** Its vine hurts its target in the vine though a mob that fights nobody stands in the vine too. */
    @Test
    void vineHurtsTheTargetBesideABystander() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CelestialCoilvineEntity coilvine = BravirenVillageEntityType.CELESTIAL_COILVINE.get().m_20615_(level);
        coilvine.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(coilvine);
        RigiderEntity bystander = BravirenVillageEntityType.RIGIDER.get().m_20615_(level);
        // The rigider stands on exactly the player's spot, so both are inside the vine together.
        bystander.m_7678_(10.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(bystander);
        Player player = new Player();
        player.m_7678_(10.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The coilvine's target is set before the vine is made, so the player is already the
        // target when the vine first acts.
        coilvine.m_6710_(player);
        // The vine is made at the shared spot and given the coilvine whose target is the player.
        ImprisonVineEntity vine = new ImprisonVineEntity(level, 10.0D, 64.0D, 0.0D, 0.0F, coilvine);
        level.m_7967_(vine);

        // Only the vine's m_8107_ runs, not level ticks, so the coilvine and the rigider are not
        // ticked by this loop.
        for (int i = 0; i < 40; i++) vine.m_8107_();
        assertTrue(player.m_21223_() < player.m_21233_(), "the vine did not hurt the coilvine's target");
    }
}
