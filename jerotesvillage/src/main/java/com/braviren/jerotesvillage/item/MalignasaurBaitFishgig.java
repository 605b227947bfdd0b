/*
 * Spear item, one per stack, with 780 passed to m_41503_, m_41486_ and RARE, and 9.0F and 1.0F
 * handed to ItemToolBaseSpear. Throwing goes through BravirenThrownSpear, which builds a
 * ThrownMalignasaurBaitFishgigEntity from the held stack. MALIGNASAUR_TEETH repair it, and m_6473_
 * returns 15.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMalignasaurBaitFishgigEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MalignasaurBaitFishgig extends ItemToolBaseSpear {
    public MalignasaurBaitFishgig(){
        super(new Item.Properties().m_41487_(1).m_41503_(780).m_41486_().m_41497_(Rarity.RARE), 9.0F, 1.0F);
    }

    @Override
    public BaseSpearEntity BravirenThrownSpear(LivingEntity player, ItemStack itemStack) {
        // The entity is created in the thrower's own level from m_9236_, and the stack passed in
        // goes straight to the entity.
        return new ThrownMalignasaurBaitFishgigEntity(player.m_9236_(), player, itemStack);
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // MALIGNASAUR_TEETH is checked first, and the registry supplier must be resolvable at that
        // point; any other stack falls back to the superclass rule.
        return repairStack.m_150930_(BravirenVillageItems.MALIGNASAUR_TEETH.get()) || super.m_6832_(itemStack, repairStack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(itemStack, level, tooltip, flagIn);
        // The gray description line follows whatever ItemToolBaseSpear adds.
        tooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The key is m_5524_ with ".desc" appended.
        return Component.m_237115_(m_5524_() + ".desc");
    }

    @Override
    public int m_6473_() {
        return 15;
    }
}
