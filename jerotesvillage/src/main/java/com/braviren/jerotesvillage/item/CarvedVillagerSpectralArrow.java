/*
 * Arrow item whose m_6394_ routes through createArrow. Each arrow it makes is therefore a
 * CarvedVillagerSpectralArrowEntity built from the level, the shooter and the stack's m_255036_(1)
 * result.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.CarvedVillagerSpectralArrowEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class CarvedVillagerSpectralArrow extends ArrowItem {
    public CarvedVillagerSpectralArrow(){
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
    public CarvedVillagerSpectralArrowEntity createArrow(Level level, ItemStack itemStack, LivingEntity shooter) {
        return new CarvedVillagerSpectralArrowEntity(level, shooter, itemStack.m_255036_(1));
    }

    /**
     * All construction goes through createArrow, so entity setup changes belong there.
     */
    public AbstractArrow m_6394_(Level level, ItemStack itemStack, LivingEntity shooter) {
        return this.createArrow(level, itemStack, shooter);
    }
}
