package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentGuardEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A sediment guard with no spells to cast leaves its combat magic goals aside and fights its
 * target in melee: it walks up to a player six blocks off and hurts it.
 */
class SedimentGuardEntityTest {
    @Test
    void guardWithoutSpellsWalksUpAndHitsItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SedimentGuardEntity guard = BravirenVillageEntityType.SEDIMENT_GUARD.get().m_20615_(level);
        guard.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(guard);
        Player target = new Player();
        // Six blocks off, so the guard must walk to the player before it can hit.
        target.m_6034_(6.0D, 64.0D, 0.0D);
        level.m_7967_(target);
        float before = target.m_21223_();

        guard.m_6710_(target);
        // The loop ends at the first hit; a hundred ticks is the upper bound.
        for (int i = 0; i < 100 && target.m_21223_() >= before; i++) {
            level.tickEntities();
        }

        // The guard's x in the message shows whether it walked up at all.
        assertTrue(target.m_21223_() < before, "the guard did not hit: health " + target.m_21223_() + ", guard at " + guard.m_20185_());
    }
}
