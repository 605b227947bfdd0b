/*
 * Draws nearby animals toward the affected entity each time m_6742_ runs. It fetches every Animal
 * in a box grown by 32 blocks on each axis, filters out the ones that are busy, tamed and sitting,
 * hostile or too sturdy, and steers the rest toward the entity at speed 1.2.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.entity.TameMobEntity;

import java.util.List;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;

public class FragranceMobEffect extends BaseMobEffectAllTick {

    public FragranceMobEffect() {
        super(MobEffectCategory.NEUTRAL, -411771);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.fragrance";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
        int level = i + 1;
        List<Animal> flowers = livingEntity.m_9236_().m_45976_(Animal.class, livingEntity.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        for (Animal flower : flowers) {
            // The 32.0D * 32.0D test, which is 1024, trims the cube to a sphere of radius 32. The
            // size limit is 60 + level * 20, so amplifier 0 ignores animals whose m_21233_ or
            // m_21223_ is 80 or more, and amplifier 2 raises the limit to 120.
            if (flower == null || livingEntity.m_20280_(flower) > 32.0D * 32.0D || flower.m_5448_() != null || flower.m_5912_() || (flower instanceof TamableAnimal tamableFlower && tamableFlower.m_21825_()) || (flower instanceof TameMobEntity tamableFlower && tamableFlower.isInSittingPose()) || flower.m_21188_() != null || flower.m_203117_() || flower.m_6060_() || flower instanceof Enemy || flower.m_21233_() >= (60 + level * 20) || flower.m_21223_() >= (60 + level * 20)) {
                continue;
            }
            flower.m_21573_().m_5624_(livingEntity, (double)(1.2f));
        }
    }
}
