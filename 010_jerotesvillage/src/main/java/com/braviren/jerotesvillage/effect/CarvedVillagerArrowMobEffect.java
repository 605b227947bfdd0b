/*
 * A neutral effect that, on each m_6742_ call, either heals or damages the entity. It picks one of
 * four branches by entity type, mob type, faction and player relationship. The checks run top to
 * bottom and the first match wins. Every amount scales with the amplifier plus one.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.event.RelationshipEvent;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;

public class CarvedVillagerArrowMobEffect extends BaseMobEffectTick {

    public CarvedVillagerArrowMobEffect() {
        super(MobEffectCategory.NEUTRAL, 0xFF4C7F8E);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.carved_villager_arrow";
    }

    @Override
    public void m_6742_(LivingEntity LivingEntity, int pAmplifier) {
        super.m_6742_(LivingEntity, pAmplifier);
        // arr is the amplifier plus one, so amplifier 0 gives a multiplier of 1 and amplifier 2
        // gives 3.
        int arr = pAmplifier + 1;
        // One damage source from the entity's level is built before branching and shared by the
        // three damage branches.
        DamageSource damageSource = LivingEntity.m_9236_().m_269111_().m_269354_();

        // Healing applies to the two fixed entity types, to any type EntityFactionFind.isCarved
        // accepts, and to a player for whom MoreCopperCarvedCompanyRelationship with 500 returns
        // true.
        if (LivingEntity.m_6095_() == EntityType.f_20492_ || LivingEntity.m_6095_() == EntityType.f_20494_ || EntityFactionFind.isCarved(LivingEntity.m_6095_())
                || LivingEntity instanceof Player player && RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500)) {
            // Heals 6 per level, so amplifier 1 gives 12.
            LivingEntity.m_5634_(6 * arr);
        } else if (LivingEntity.m_6336_() == MobType.f_21641_) {
            // Entities whose m_6336_ is f_21641_ take 5 per level. This test comes before the
            // raider test, so such entities never reach it.
            LivingEntity.m_6469_(damageSource, 5 * arr);
        } else if (EntityFactionFind.isRaider(LivingEntity) || LivingEntity.m_6095_() == EntityType.f_20491_) {
            // Raiders and the f_20491_ type take the largest amount, 7 per level.
            LivingEntity.m_6469_(damageSource, 7 * arr);
        } else {
            // Every other entity takes 3 per level, for example 3 at amplifier 0.
            LivingEntity.m_6469_(damageSource, 3 * arr);
        }

    }

}
