/*
 * Adds potion effects to a throwing ball's hit. The base class calls hitEffect only after the
 * damage lands, and this override reads the effects from the ball's own item stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.ThrowingBall;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** A thrown potion ball: what it hits also gets the effects of the potion its item carries. */
public class PotionThrowingBallEntity extends BaseThrowingBallEntity {
    public PotionThrowingBallEntity(EntityType<? extends PotionThrowingBallEntity> type, Level level) {
        super(type, level);
    }

    public PotionThrowingBallEntity(Level level, LivingEntity thrower) {
        super(BravirenVillageEntityType.POTION_THROWING_BALL.get(), thrower, level);
    }

    @Override
    protected Item m_7881_() {
        return BravirenVillageItems.POTION_THROWING_BALL.get();
    }

    @Override
    public void hitEffect(Entity target) {
        // A non-living target cannot hold effects, so it takes only the damage.
        if (target instanceof LivingEntity living) {
            // Effects come from the ball's item stack, so a ball whose item carries no potion data
            // adds nothing.
            for (MobEffectInstance effect : PotionUtils.m_43547_(this.m_7846_())) {
                // Each effect is copied into a new instance so the target does not share it with
                // the item's list. The thrower is set as the effect's source.
                living.m_147207_(new MobEffectInstance(effect), this.m_19749_());
            }
        }
    }
}
