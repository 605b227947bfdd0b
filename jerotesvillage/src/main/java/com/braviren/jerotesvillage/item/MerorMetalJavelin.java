/*
 * Defines a throwable javelin item. The overridden BravirenThrownJavelin builds a
 * ThrownMerorMetalJavelinEntity in the thrower's level from the thrower and the stack. Repair
 * accepts the meror metal ingot on top of whatever the base class allows. The tooltip gains one
 * gray description line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.item.Tool.ItemToolBaseJavelin;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMerorMetalJavelinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MerorMetalJavelin extends ItemToolBaseJavelin {

    public MerorMetalJavelin() {
        // The base receives 16.5 and 1.3 here, while getThrowingDamage below returns a separate
        // 15.5, so the two values are not tied to each other.
        super((new Properties()).m_41487_(1).m_41503_(5000).m_41486_().m_41497_(Rarity.RARE), 16.5F, 1.3F);
    }

    @Override
    public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingEntity, ItemStack itemStack) {
        // The projectile is built from the stack passed in, so what the entity does with that
        // stack is decided in ThrownMerorMetalJavelinEntity.
        return new ThrownMerorMetalJavelinEntity(livingEntity.m_9236_(), livingEntity, itemStack);
    }

    public float getThrowingDamage() {
        return 15.5f;
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // The check is ORed with super, so the ingot is added as a repair material without
        // replacing any the base accepts.
        return repairStack.m_150930_(BravirenVillageItems.MEROR_METAL_INGOT.get()) || super.m_6832_(itemStack, repairStack);
    }

    public int m_6473_() {
        return 24;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        // The description line is added after the base lines, so it appears last in the tooltip.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The key is this.m_5524_() with ".desc" appended; if m_5524_ returns "item.a.b", the key
        // is "item.a.b.desc".
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
