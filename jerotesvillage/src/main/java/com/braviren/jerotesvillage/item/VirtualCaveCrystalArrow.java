/*
 * Defines a stackable arrow item on ItemToolBaseArrow. Its m_6394_ makes a
 * VirtualCaveCrystalArrowEntity in place of a plain arrow, getBaseDamage reports 2.5, and the
 * tooltip adds one gray line keyed from the item id.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseArrow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveCrystalArrowEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class VirtualCaveCrystalArrow extends ItemToolBaseArrow {
    public VirtualCaveCrystalArrow() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    /**
     * The entity receives pStack.m_255036_(1) rather than pStack itself, along with the level and
     * shooter.
     */
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        return new VirtualCaveCrystalArrowEntity(pLevel, pShooter,pStack.m_255036_(1));
    }

    /**
     * A fixed value for this arrow type, returned on every call.
     */
    public float getBaseDamage(){
        return 2.5F;
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The description line is added after the parent's tooltip entries.
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The key is built from m_5524_() with ".desc" appended.
     */
    public MutableComponent getDisplayName(){
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
