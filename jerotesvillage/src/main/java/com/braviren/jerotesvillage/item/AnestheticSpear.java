/*
 * Defines a spear item on top of ItemToolBaseSpear that creates a ThrownAnestheticSpearEntity when
 * thrown and, through attackUse, adds two mob effects to a living target. As an ItemAnesthetized
 * it answers getAnesthetized, onlyPlayer and onlyThrowing with fixed values, and its tooltip shows
 * the getAnesthetized value after the base lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.braviren.item.ItemAnesthetized;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownAnestheticSpearEntity;

import java.util.List;

import javax.annotation.Nullable;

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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AnestheticSpear extends ItemToolBaseSpear implements ItemAnesthetized {
    public AnestheticSpear() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(5),4, 1.1f);
    }
    @Override
    public BaseSpearEntity BravirenThrownSpear(LivingEntity livingEntity, ItemStack itemStack) {
        // Each throw builds a new entity in the thrower's level, carrying both the thrower and the
        // same ItemStack.
        return new ThrownAnestheticSpearEntity(livingEntity.m_9236_(), livingEntity, itemStack);
    }
    public void attackUse(Entity self, Entity attackTo) {
        if (!attackTo.m_9236_().f_46443_ && attackTo instanceof LivingEntity livingEntity) {
            // Both effects last 440 ticks, 22 seconds at 20 ticks per second; amplifiers count
            // from zero, so 4 is level V and 2 is level III. Non-living targets get nothing.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 440, 4));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 440, 2));
        }
    }
    public int m_6473_() {
        return 15;
    }
    public int getAnesthetized(){
        // This 360 is also the argument inserted into the yellow tooltip line.
        return 360;
    }
    public boolean onlyPlayer(){
        return false;
    }
    public boolean onlyThrowing(){
        return false;
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag isAdvanced) {
        // Tooltip order is the base lines, then the yellow anesthetized line, then the gray line
        // from the key m_5524_() + ".desc".
        super.m_7373_(itemStack, level, components, isAdvanced);
        components.add(Component.m_237110_("item.braviren.anesthetized_melee_or_throw", getAnesthetized()).m_130940_(ChatFormatting.YELLOW));
        components.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
