/*
 * Provides a javelin on the same ItemToolBaseJavelin base, with m_41503_(380), base arguments 6.0F
 * and 1.1F, and COMMON rarity. It throws a ThrownOminousJavalinEntity, accepts Items.f_42416_ as
 * an extra repair item, and appends one tooltip line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.entity.arrow.BaseJavelinEntity;
import com.braviren.braviren.item.tool.ItemToolBaseJavelin;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownOminousJavalinEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class OminousJavelin extends ItemToolBaseJavelin {
	public OminousJavelin() {
		super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(380), 6.0F, 1.1F);
	}

	public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingEntity, ItemStack javelin) {
		// Spawns the projectile in the thrower's level with the thrown stack, as
		// MountainRealmFlagSpear does for its own entity type.
		return new ThrownOminousJavalinEntity(livingEntity.m_9236_(), livingEntity, javelin);
	}
	public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
		return repairStack.m_150930_(Items.f_42416_) || super.m_6832_(itemStack, repairStack);
	}
	public int m_6473_() {
		return 16;
	}
	public void m_7373_(ItemStack itemStack, Level world, List<Component> list, TooltipFlag tooltipFlag) {
		// The base tooltip comes first, followed by a single gray line from the key m_5524_() +
		// ".desc".
		super.m_7373_(itemStack, world, list, tooltipFlag);
		list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
	}
	public MutableComponent getDisplayName() {
		return Component.m_237115_(this.m_5524_() + ".desc");
	}
}
