/*
 * Defines an arrow item whose fired projectile is a MerorMetalArrowEntity. m_6394_ only delegates
 * to createArrow, so a subclass can change what is fired by overriding createArrow alone.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorMetalArrowEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class MerorMetalArrow extends ArrowItem {
    public MerorMetalArrow() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.RARE));
    }
    public MerorMetalArrowEntity createArrow(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        // The entity receives pStack.m_255036_(1) instead of pStack itself, along with the level
        // and the shooter.
        return new MerorMetalArrowEntity(pLevel, pShooter, pStack.m_255036_(1));
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity entity) {
        return createArrow(level,stack,entity);
    }
}
