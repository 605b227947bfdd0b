package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.FlowingDustEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A flowing dust fights with the library's melee goal (BravirenMeleeAttackGoal): given a target
 * within reach, it strikes it within a few ticks, for its attack damage.
 */
class BravirenMeleeAttackGoalTest {
    @Test
    void flowingDustHurtsATargetWithinReach() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        FlowingDustEntity dust = BravirenVillageEntityType.FLOWING_DUST.get().m_20615_(level);
        dust.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(dust);
        FlowingDustEntity target = BravirenVillageEntityType.FLOWING_DUST.get().m_20615_(level);
        // One block apart puts the target within reach from the start, so no walking is needed.
        target.m_7678_(1.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(target);
        // Health is read before any tick, so any drop comes from the attack.
        float before = target.m_21223_();

        dust.m_6710_(target);
        // Up to ten ticks run, stopping at the first drop in health; a dust that never strikes
        // fails after ten.
        for (int i = 0; i < 10 && target.m_21223_() >= before; i++) {
            // Only the attacker ticks, so the target can neither move away nor strike back.
            dust.m_8119_();
        }

        assertTrue(target.m_21223_() < before, "the target was not hurt: health " + target.m_21223_());
    }
}
