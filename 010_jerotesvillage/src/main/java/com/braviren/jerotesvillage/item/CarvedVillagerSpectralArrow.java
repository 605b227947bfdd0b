/*
 * Arrow item whose m_6394_ builds a CarvedVillagerSpectralArrowEntity for the shooter. It passes
 * stack.m_255036_(1) rather than the held stack itself. Its properties are m_41487_(64) and COMMON
 * rarity.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseArrow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.CarvedVillagerSpectralArrowEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class CarvedVillagerSpectralArrow extends ItemToolBaseArrow {

	public CarvedVillagerSpectralArrow() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
		return new CarvedVillagerSpectralArrowEntity(level, shooter, stack.m_255036_(1));
	}
	
	/**
	 * Constant 2.0 that does not depend on the stack.
	 */
	public float getBaseDamage() {
		return 2.0f;
	}
}
