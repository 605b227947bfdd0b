/*
 * Arrow item whose shots are MalignasaurArrowEntity instances, with 2.5F returned from
 * getBaseDamage and one gray description line added to the tooltip.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseArrow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MalignasaurArrowEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MalignasaurArrow extends ItemToolBaseArrow {
    public MalignasaurArrow() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack arrowStack, LivingEntity shooter) {
        // The entity receives arrowStack.m_255036_(1) rather than the ammo stack passed in, and
        // the shooter is handed over unchanged.
        return new MalignasaurArrowEntity(level, shooter, arrowStack.m_255036_(1));
    }

    @Override
    public float getBaseDamage() {
        return 2.5F;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(itemStack, level, tooltip, flagIn);
        // The description follows super's lines.
        tooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The key is m_5524_ with ".desc" appended: a key of item.x.y becomes item.x.y.desc.
        return Component.m_237115_(m_5524_() + ".desc");
    }
}
