/*
 * Defines a two-handed sword built from an inline Tier with values 8800, 18.0, 13.5, 5 and 28,
 * repaired with the refined Meror ingot, plus the extra arguments -1 and -2.4f. When it blocks, a
 * living attacker other than the blocker receives MobEffects.f_19613_ for 40 ticks at amplifier 0,
 * with the blocker as the source. The effect is applied only where the attacker's level has
 * f_46443_ false. The tooltip adds one grey description line before the parent's.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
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

public class MerorLongKnife extends ItemToolBaseTwoHandedSword {
    public MerorLongKnife(){
        super(new Tier() {
                  @Override
                  public int m_6609_() {
                      return 8800;
                  }

                  @Override
                  public float m_6624_() {
                      return 18.0f;
                  }

                  @Override
                  public float m_6631_() {
                      return 13.5f;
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
                      // The repair ingredient is the refined ingot, unlike the axe and hoe, which
                      // use the plain ingot.
                      return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
                  }
              }, -1,  - 2.4f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public int getBlockReduction(){
        return 80;
    }

    @Override
    public void blockUse(Entity blocker, Entity attacker) {
        if (attacker instanceof LivingEntity){
            // Self-hits are skipped, so a blocker never receives its own effect.
            if (attacker != blocker) {
                // The effect is skipped on levels where f_46443_ is set.
                if (!((LivingEntity) attacker).m_9236_().f_46443_) {
                    ((LivingEntity) attacker).m_147207_(new MobEffectInstance(MobEffects.f_19613_,40,0),blocker);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack p_40904_, Level p_40905_, List<Component> tooltip, TooltipFlag p_40907_) {
        tooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(p_40904_, p_40905_, tooltip, p_40907_);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
