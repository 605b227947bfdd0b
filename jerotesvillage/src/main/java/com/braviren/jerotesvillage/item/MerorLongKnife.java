/*
 * Defines a two-handed melee item. Its constructor passes the base class an anonymous Tier built
 * from fixed numbers, with the refined meror ingot as the ingredient. blockUse takes the holder
 * and an entity attacking it: it draws a particle line between them and gives a living attacker an
 * effect for 40 ticks. attackUse takes the holder and the entity it hits, and applies or escalates
 * BLEEDING on a living target. The tooltip gains two gray description lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MerorLongKnife extends ItemToolBaseTwoHandedSword {
    public MerorLongKnife() {
        // Every Tier method returns a constant, so all instances share the same values. m_6282_
        // looks up the registered refine ingot each time it is called.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 8800;
            }

            @Override
            public float m_6624_() {
                return 18.0F;
            }

            @Override
            public float m_6631_() {
                return 13.5F;
            }

            @Override
            public int m_6604_() {
                return 5;
            }

            @Override
            public int m_6601_() {
                return 28;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
            }
        }, -1, -2.4F, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public int getBlockReduction() {
        return 80;
    }

    @Override
    public void blockUse(Entity self, Entity attackBy, DamageSource damageSource) {
        // Only a living attacker that is not the holder itself is handled; any other source of
        // damage leaves the method without effect.
        if (attackBy instanceof LivingEntity living) {
            if (attackBy != self) {
                // Particles are spawned only when the holder's level is a ServerLevel. The effect
                // below is guarded separately, by the attacker's level flag.
                if (self.m_9236_() instanceof ServerLevel serverLevel) {
                    Vec3 vec3 = self.m_146892_();
                    Vec3 vec32 = attackBy.m_146892_().m_82546_(vec3);
                    Vec3 vec33 = vec32.m_82541_();

                    // The loop places one particle at each i/6 of vec33 from vec3. For example, if
                    // Mth.m_14107_ yields 3 for the length, i runs from 1 to 18 and the points
                    // reach 3 times vec33. A result of 0 gives no particles.
                    for(int i = 1; i < Mth.m_14107_(vec32.m_82553_()) * 6 + 1; ++i) {
                        Vec3 vec34 = vec3.m_82549_(vec33.m_82490_(i / 6.0F));
                        serverLevel.m_8767_(BravirenVillageParticleTypes.MEROR.get(), vec34.f_82479_, vec34.f_82480_, vec34.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
                // The effect is added only when f_46443_ is false, with amplifier 0 for 40 ticks
                // and the holder passed as the source entity.
                if (!attackBy.m_9236_().f_46443_) {
                    living.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 40, 0), self);
                }
            }
        }
    }

    @Override
    public void attackUse(Entity self, Entity attackTo) {
        if (attackTo instanceof LivingEntity livingEntity) {
            // A target without BLEEDING gets a fresh instance lasting 60 ticks at amplifier 0.
            if (!livingEntity.m_21023_(BravirenVillageMobEffects.BLEEDING.get())) {
                if (!attackTo.m_9236_().f_46443_) {
                    livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.BLEEDING.get(), 60, 0), self);
                }
            } else {
                // requireNonNull turns a null from m_21124_, despite the check above, into an
                // immediate NullPointerException. Example: an existing instance with m_19564_ 0
                // and m_19557_ 50 gives level 1 and timeAdd 70, so it is replaced by (70, 1).
                int level = Objects.requireNonNull(livingEntity.m_21124_(BravirenVillageMobEffects.BLEEDING.get())).m_19564_() + 1;
                int time = Objects.requireNonNull(livingEntity.m_21124_(BravirenVillageMobEffects.BLEEDING.get())).m_19557_();
                int levelAdd = level;
                int timeAdd = time + 20;
                // Past 120 ticks, the time is traded for one more level. Example: m_19564_ 2 and
                // m_19557_ 110 give level 3 and timeAdd 130, which becomes levelAdd 4 with timeAdd
                // 60.
                if (timeAdd > 120) {
                    levelAdd = level + 1;
                    timeAdd = 60;
                }
                // Caps the third constructor argument at 5, however many hits stack up.
                if (levelAdd > 5) {
                    levelAdd = 5;
                }
                if (!attackTo.m_9236_().f_46443_) {
                    livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.BLEEDING.get(), timeAdd, levelAdd), self);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(m_5524_() + ".desc_1");
    }
}
