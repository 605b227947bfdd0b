/*
 * Beneficial effect that places a glow shine block above a living bearer. It does this on every
 * tenth tick of the bearer's age, and only while the checked game rule is on. It also emits a game
 * event for each placement.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffectAllTick;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class GlowSparrowBlessingEffect extends BaseMobEffectAllTick {
    public GlowSparrowBlessingEffect() {
        super(MobEffectCategory.BENEFICIAL, 13549823);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.glow_sparrow_blessing";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (livingEntity.m_6084_()
                && (livingEntity.f_19797_ % 10) == 0
                && livingEntity.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            BlockState blockState = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
            // Three blocks above the block the bearer stands on, which is two above the block at
            // its feet.
            BlockPos blockPos = livingEntity.m_20097_().m_7494_().m_7494_().m_7494_();

            // Overwrites only air or an existing glow shine, so it refreshes its own block but
            // never replaces other blocks; it also requires the block to be able to survive at
            // that spot.
            if ((livingEntity.m_9236_().m_8055_(blockPos).m_60795_() || livingEntity.m_9236_().m_8055_(blockPos).m_60734_() == BravirenVillageBlocks.GLOW_SHINE.get())
                    && blockState.m_60710_(livingEntity.m_9236_(), blockPos)) {
                livingEntity.m_9236_().m_46597_(blockPos, blockState);
                livingEntity.m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(livingEntity, blockState));
            }
        }
    }
}
