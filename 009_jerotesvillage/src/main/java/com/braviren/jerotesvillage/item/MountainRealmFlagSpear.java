/*
 * Provides a throwable spear on the ItemToolBaseJavelin base that can also be equipped in the head
 * slot through Equipable. Each call of m_6883_ stamps a value into the holding entity's persistent
 * data, BravirenThrownJavelin builds the ThrownMountainRealmFlagSpearEntity projectile, and
 * Items.f_42417_ is added as a repair item.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.entity.arrow.BaseJavelinEntity;
import com.braviren.braviren.item.tool.ItemToolBaseJavelin;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMountainRealmFlagSpearEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MountainRealmFlagSpear extends ItemToolBaseJavelin implements Equipable{
	public MountainRealmFlagSpear() {
		// Uses m_41487_(1), Rarity.EPIC and m_41503_(2000); the values 14F and 1.1F go straight to
		// the ItemToolBaseJavelin constructor.
		super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41503_(2000), 14F, 1.1F);
	}
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Written after super on every call, so the key is reset to 120 each time this runs;
		// nothing here ever lowers or clears it.
		entity.getPersistentData().m_128347_("jerotesvillage_mountain_realm_flag_spear", 120);
	}
	public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingEntity, ItemStack javelin) {
		// The projectile is created in the thrower's own level and receives the stack being
		// thrown.
		return new ThrownMountainRealmFlagSpearEntity(livingEntity.m_9236_(), livingEntity, javelin);
	}
	public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
		// Items.f_42417_ is accepted in addition to whatever the base class accepts.
		return repairStack.m_150930_(Items.f_42417_) || super.m_6832_(itemStack, repairStack);
	}
	public int m_6473_() {
		return 22;
	}
	public EquipmentSlot m_40402_() {
		// Returning HEAD is what makes the spear wearable in the head slot through Equipable.
		return EquipmentSlot.HEAD;
	}
	public void m_7373_(ItemStack itemStack, Level world, List<Component> list, TooltipFlag tooltipFlag) {
		super.m_7373_(itemStack, world, list, tooltipFlag);
		list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
	}
	public MutableComponent getDisplayName() {
		return Component.m_237115_(this.m_5524_() + ".desc");
	}
}
