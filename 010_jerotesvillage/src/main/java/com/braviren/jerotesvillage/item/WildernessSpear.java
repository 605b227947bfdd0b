/*
 * Spear that poisons targets in melee and throws as ThrownWildernessSpearEntity. The parent
 * ItemToolBaseSpear gets 11.0F, 1.1F and 30.0F along with the properties. attackUse adds
 * WILDERNESS_GIANT_POISON to living targets, and getRepairIngredient names RAMBLER_LEATHER. The
 * ItemAnesthetized values (30, onlyThrowing false) feed the yellow tooltip line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.braviren.item.ItemAnesthetized;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessSpearEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class WildernessSpear extends ItemToolBaseSpear implements ItemAnesthetized {

    public WildernessSpear() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(400), 11.0F, 1.1F, 30.0F);
    }

    @Override
    public BaseSpearEntity BravirenThrownSpear(LivingEntity livingEntity, ItemStack stack) {
        // The entity receives the thrower's level, the thrower and the stack being thrown.
        return new ThrownWildernessSpearEntity(livingEntity.m_9236_(), livingEntity, stack);
    }

    @Override
    public void attackUse(Entity self, Entity attackTo) {
        // Adds WILDERNESS_GIANT_POISON with duration 60 and amplifier 0 to a living target, only
        // when the target's level has f_46443_ false. Unlike VirtualCaveFishingNet.attackUse, it
        // does not require self to be a Mob.
        if (!attackTo.m_9236_().f_46443_ && attackTo instanceof LivingEntity livingEntity) {
            livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get(),
                    60, 0));
        }
    }

    @Override
    public Ingredient getRepairIngredient() {
        // The repair material is given as an Ingredient here, whereas WildernessBoomerang
        // overrides m_6832_ instead.
        return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.RAMBLER_LEATHER.get()));
    }

    @Override
    public int m_6473_() {
        return 12;
    }

    @Override
    public int getAnesthetized() {
        return 30;
    }

    @Override
    public boolean onlyPlayer() {
        return false;
    }

    @Override
    public boolean onlyThrowing() {
        // False, which matches the melee_or_throw tooltip key used below.
        return false;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // getAnesthetized() supplies 30 as the key's argument; the description line follows in
        // gray.
        list.add(Component.m_237110_("item.braviren.anesthetized_melee_or_throw", getAnesthetized()).m_130940_(ChatFormatting.YELLOW));
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName()
    {
        // The key is m_5524_() plus ".desc", the same scheme as WildernessBoomerang.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
