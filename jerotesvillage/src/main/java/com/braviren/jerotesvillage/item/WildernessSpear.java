/*
 * A spear-type item that works both in melee and when thrown. Hits through attackUse give living
 * targets a short wilderness giant poison, and thrown use creates a ThrownWildernessSpearEntity.
 * Only rambler leather can repair it. Its anesthetized value of 30 covers melee or throw, as both
 * onlyThrowing() returning false and the tooltip key show.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemAnesthetized;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessSpearEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class WildernessSpear extends ItemToolBaseSpear implements ItemAnesthetized {
    public WildernessSpear() {
        // An extra 30 follows 11 and 1.1f; it is the same number that getAnesthetized() returns.
        super( new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(400),11, 1.1f, 30);
    }

    @Override
    public BaseSpearEntity thrownSpear(Level world, Player player, ItemStack itemStack) {
        return new ThrownWildernessSpearEntity(world, player, itemStack);
    }

    @Override
    public void attackUse(Entity player, Entity entity){
        // The effect is added only when entity.m_9236_().f_46443_ is false and the target is a
        // LivingEntity. Sixty ticks at amplifier 0 is three seconds at the lowest level. The first
        // parameter is never read.
        if(!entity.m_9236_().f_46443_){
            if(entity instanceof LivingEntity livingEntity){
                livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get(), 60, 0));
            }
        }
    }

    public Ingredient getRepairIngredient(){
        // A new Ingredient is built on each call from a single rambler leather stack.
        return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.RAMBLER_LEATHER.get()));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Unlike WildernessBoomerang there is no parent fallback, so any stack the ingredient
        // rejects cannot repair this item.
        return this.getRepairIngredient().test(repair);
    }

    @Override
    public int m_6473_() {
        return 12;
    }
    @Override
    public int getAnesthetized(){
        return 30;
    }

    @Override
    public boolean onlyPlayer() {
        return false;
    }

    @Override
    public boolean onlyThrowing() {
        return false;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The super lines come first, then the melee-or-throw key with 30 as its argument, then
        // the gray description.
        list.add(Component.m_237110_("item.jerotesvillage.anesthetized_melee_or_throw", this.getAnesthetized()).m_130940_(ChatFormatting.YELLOW));
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
