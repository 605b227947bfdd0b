/*
 * A single-item consumable: using it grants the player MobEffects.f_19595_ for 16000 with
 * amplifier 2, calls a client-side routine with the stack, makes an m_41524_ call with 20 and uses
 * the item. The effect and the client call are split by side checks, while the m_41524_ call and
 * the stack reduction run on both sides.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CertificateofHonorforHeroofTheVillage extends Item {
	
	public CertificateofHonorforHeroofTheVillage() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BLOCK;
	}
	
	public int m_8105_(ItemStack stack) {
		return 72000;
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		player.m_6672_(hand);
		if (!player.m_9236_().f_46443_) {
			// The effect is given only when the player's own level reports f_46443_ false; the
			// last two arguments are false and true.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 16000, 2, false, true));
		}
		if (level.f_46443_) {
			// Guarded by level.f_46443_ so the client-only Minecraft singleton is reached only on
			// that side.
			Minecraft.m_91087_().f_91063_.m_109113_(itemstack);
		}

		player.m_36335_().m_41524_(this, 20);
		// Skipped when the player's f_35937_ flag is set; otherwise the single item is used, and
		// the stack returned below is then empty.
		if (!player.m_150110_().f_35937_) {
			itemstack.m_41774_(1);
		}

		return InteractionResultHolder.m_19096_(itemstack);
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, level, tooltip, flag);
		tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
	}
	
	public MutableComponent getDisplayName() {
		return Component.m_237115_(this.m_5524_() + ".desc");
	}
}
