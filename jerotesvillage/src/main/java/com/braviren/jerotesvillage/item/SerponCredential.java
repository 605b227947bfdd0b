/*
 * Grants and boosts the SERPON_CREDENTIAL mob effect. While the item is in a living entity's
 * inventory, m_6883_ keeps a 365-tick, amplifier-0 instance with both boolean flags false present
 * on the non-client side. Using the item needs that base instance and no active cooldown. Use
 * plays a sound, upgrades the effect to amplifier 1 for 60 ticks, starts a 480-tick cooldown and
 * records the use stat.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SerponCredential extends Item {

	public SerponCredential() {
		super(
				new Properties()
						.m_41487_(1)
						.m_41497_(Rarity.EPIC)
		);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
		ItemStack itemstack = player.m_21120_(interactionHand);
		// Requires the effect at amplifier 0 or below, which is the instance m_6883_ provides, so
		// another use cannot stack while amplifier 1 is active.
		if(player.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()) && player.m_21124_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()).m_19564_() <= 0
				&& !player.m_36335_().m_41519_(itemstack.m_41720_())){
			// Pitch example: m_188501_ returning 0.5 gives 0.4 / (0.2 + 0.8) = 0.4.
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.SERPON_AMBIENT, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
			if(!player.m_9236_().f_46443_) player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.SERPON_CREDENTIAL.get(), 60, 1));
			player.m_36335_().m_41524_(itemstack.m_41720_(), 480);
			player.m_36246_(Stats.f_12982_.m_12902_(this));
			// The sound, cooldown and stat run on both sides; only the effect is applied server
			// side.
			return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
		}
		return super.m_7203_(level, player, interactionHand);
	}

	@Override
	public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemStack, level, entity, slot, selected);
		if(!entity.m_9236_().f_46443_) {
			if(entity instanceof LivingEntity livingEntity) {
				// An amplifier-1 instance from use is left alone until it ends; after that, the
				// next tick restores amplifier 0.
				if(!livingEntity.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()) || livingEntity.m_21124_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()).m_19564_() <= 0){
					livingEntity.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.SERPON_CREDENTIAL.get(), 365, 0, false, false));
				}
			}
		}
	}


	@Override
	public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
		super.m_7373_(itemStack, level, list, tooltipFlag);
		// Adds three gray lines with keys ending .desc_0, .desc_1 and .desc_2.
		for (int i = 0; i < 3; ++i) {
			list.add(Component.m_237115_(m_5524_() + ".desc_" + i).m_130940_(ChatFormatting.GRAY));
		}
	}

}
