/*
 * Hurts or helps the entity depending on its kind. Undead-type mobs of MobType.f_21641_ take 5 ×
 * level. MobType.f_21643_ mobs, illagers and two listed types take 7 × level. Two other types and
 * any FindEntity get m_5634_ instead. Everything else takes 3 × level.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import com.braviren.jerotesvillage.entity.in.FindEntity;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.AbstractIllager;

public class CarvedVillagerArrowMobEffect extends BaseMobEffectTick {

    public CarvedVillagerArrowMobEffect() {
        super(MobEffectCategory.NEUTRAL, -11763826);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.carved_villager_arrow";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
        int level = i + 1;
        // Branches are checked in order and the first match wins, so an illager that also
        // implements FindEntity takes damage rather than m_5634_. With amplifier 1 (level 2) the
        // amounts are 10, 14, 12 and 6.
        if (livingEntity.m_6336_() == MobType.f_21641_) {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), (float) (5 * level));
        } else if (livingEntity.m_6336_() == MobType.f_21643_ || livingEntity instanceof AbstractIllager || livingEntity.m_6095_() == EntityType.f_20518_ || livingEntity.m_6095_() == EntityType.f_20491_) {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), (float) (7 * level));
        } else if (livingEntity.m_6095_() == EntityType.f_20492_ || livingEntity.m_6095_() == EntityType.f_20494_ || livingEntity instanceof FindEntity) {
            livingEntity.m_5634_((float) (6 * level));
        } else {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), (float) (3 * level));
        }
    }
}
