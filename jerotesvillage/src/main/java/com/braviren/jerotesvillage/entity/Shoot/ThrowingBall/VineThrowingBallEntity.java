/*
 * Turns a throwing ball's hit into a slowing one. Damage and bouncing stay in the base class, and
 * only a living target that was actually hurt gets the effect.
 */
package com.braviren.jerotesvillage.entity.Shoot.ThrowingBall;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** A thrown vine ball: its vines hold what it hits, slowing it hard for three seconds. */
public class VineThrowingBallEntity extends BaseThrowingBallEntity {
    public VineThrowingBallEntity(EntityType<? extends VineThrowingBallEntity> type, Level level) {
        super(type, level);
    }

    public VineThrowingBallEntity(Level level, LivingEntity thrower) {
        // Binds the registered vine ball entity type, so a caller supplies only the level and the
        // thrower.
        super(BravirenVillageEntityType.VINE_THROWING_BALL.get(), thrower, level);
    }

    @Override
    protected Item m_7881_() {
        return BravirenVillageItems.VINE_THROWING_BALL.get();
    }

    @Override
    public void hitEffect(Entity target) {
        if (target instanceof LivingEntity living) {
            // 60 ticks is three seconds, and amplifier 2 is Slowness III. A new instance is built
            // for each hit, with the thrower as its source.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 2), this.m_19749_());
        }
    }
}
