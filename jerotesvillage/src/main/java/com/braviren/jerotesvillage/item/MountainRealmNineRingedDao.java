/*
 * Declares a two-handed sword on an inline Tier whose repair ingredient is Items.f_42417_.
 * attackUse adds a falling slam: it plays a sound, applies ABACK and QUAKE to the target, and
 * applies RAMPANT to the attacker. The sword reports that it can disable any shield and adds one
 * gray tooltip line after the superclass lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class MountainRealmNineRingedDao extends ItemToolBaseTwoHandedSword {
    public MountainRealmNineRingedDao() {
        // The Tier returns fixed numbers; -1 and -2.9f are passed separately to the two-handed
        // sword base.
        super(new Tier() {
            public int m_6609_() {
                return 2000;
            }

            public float m_6624_() {
                return 10.0F;
            }

            public float m_6631_() {
                return 17.0F;
            }

            public int m_6604_() {
                return 4;
            }

            public int m_6601_() {
                return 22;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42417_));
            }
        },
                -1,
                -2.9f,
                new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    /**
     * Both entities must be living or nothing happens. An f_19789_ of 0.3 passes the check below,
     * while exactly 0.25 does not, because the comparison is strict.
     */
    public void attackUse(Entity self, Entity attackTo) {
        if (attackTo instanceof LivingEntity livingEntity && self instanceof LivingEntity livingSelf) {
            // Only a falling, non-gliding attacker triggers the slam
            if (!(livingSelf.f_19789_ > 0.25F && !livingSelf.m_21255_()))
                return;

            // The sound plays before the side check, so it runs on either side. The effects are
            // added only when the target's level reports m_5776_() as false, and self is passed as
            // the source for all three.
            self.m_216990_(SoundEvents.f_11700_);
            if (!attackTo.m_9236_().m_5776_()) {
                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), 60, 1), self);
                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0), self);
                livingSelf.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), 60, 0), self);
            }
        }
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        // Returns true regardless of the shield, the stack or either entity.
        return true;
    }

    /**
     * Returns a fixed 75.
     */
    public int getBlockReduction() {
        return 75;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }
}
