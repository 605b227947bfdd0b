/*
 * Ammo item built on ItemToolBaseArrow whose projectile is VirtualCaveSpiderSetaeEntity. It
 * reports a base damage of 2.25F and adds a gray description line to the tooltip.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseArrow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveSpiderSetaeEntity;

import java.util.List;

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

public class VirtualCaveSpiderSetae extends ItemToolBaseArrow {

    public VirtualCaveSpiderSetae() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public AbstractArrow m_6394_(Level world, ItemStack arrowStack, LivingEntity shooter) {
        // The entity gets the world, the shooter and arrowStack.m_255036_(1), not arrowStack
        // itself.
        return new VirtualCaveSpiderSetaeEntity(world, shooter, arrowStack.m_255036_(1));
    }

    @Override
    public float getBaseDamage() {
        return 2.25F;
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, world, list, flag);
        // The parent's lines come first; the description is appended after them.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName()
    {
        // The description key is m_5524_() with ".desc" appended, as in the Wilderness spear and
        // boomerang.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
