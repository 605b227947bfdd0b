/*
 * Throw-only spear item whose thrown form is ThrownWildernessBoomerangEntity. ItemToolBaseSpear
 * receives the properties plus 4.0F and 1.1F. The ItemAnesthetized methods report 4 with
 * onlyThrowing true, and the tooltip shows that value under the anesthetized_only_throw key,
 * followed by a per-item description line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.braviren.item.ItemAnesthetized;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessBoomerangEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WildernessBoomerang extends ItemToolBaseSpear implements ItemAnesthetized {

    public WildernessBoomerang() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(400), 4.0F, 1.1F);
    }

    @Override
    public BaseSpearEntity BravirenThrownSpear(LivingEntity livingEntity, ItemStack stack) {
        return new ThrownWildernessBoomerangEntity(livingEntity.m_9236_(), livingEntity, stack);
    }

    @Override
    public boolean m_6832_(ItemStack pToolMaterial, ItemStack pRepairMaterial) {
        // RAMBLER_LEATHER is accepted first; any other material falls back to the parent's check.
        return pRepairMaterial.m_150930_(BravirenVillageItems.RAMBLER_LEATHER.get()) || super.m_6832_(pToolMaterial, pRepairMaterial);
    }

    @Override
    public int m_6473_() {
        return 12;
    }

    @Override
    public int getAnesthetized() {
        return 4;
    }

    @Override
    public boolean onlyPlayer() {
        return false;
    }

    @Override
    public boolean onlyThrowing() {
        // Unlike WildernessSpear, which returns false and uses the melee_or_throw key.
        return true;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // Order: the parent's lines, then the yellow key with getAnesthetized() (4) as its
        // argument, then the gray description.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237110_("item.braviren.anesthetized_only_throw", getAnesthetized()).m_130940_(ChatFormatting.YELLOW));
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName()
    {
        // The key is m_5524_() with ".desc" appended, so a base key K yields K.desc.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
