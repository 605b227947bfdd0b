/*
 * Epic dagger built on a fixed tier whose melee hits corrode and freeze living targets on the
 * server. Holding right-click for at least 20 ticks and then releasing casts the Corrosiver breath
 * spell from the holder. Each cast costs one durability and plays a sound, and the click refuses
 * to start the hold when only one use of durability remains. Two gray tooltip lines come from the
 * item's description id.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.braviren.item.tool.ItemToolBaseDagger;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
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
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class CorrosiverClaw extends ItemToolBaseDagger {
	public CorrosiverClaw() {
		// The anonymous tier returns only constants, 2000 for uses among them, and an empty repair
		// ingredient. -1 and -0.5F go to the dagger base along with it.
		super(new Tier() {
			@Override
			public int m_6609_() {
				return 2000;
			}
	
			@Override
			public float m_6624_() {
				return 4f;
			}
			
			@Override
			public float m_6631_() {
				return 4f;
			}
	
			@Override
			public int m_6604_() {
				return 4;
			}
	
			@Override
			public int m_6601_() {
				return 12;
			}
	
			@Override
			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, -1, -0.5F, new Item.Properties().m_41497_(Rarity.EPIC));
	}

	@Override
	public void attackUse(Entity self, Entity attackTo) {
		// Runs only when the target's level has f_46443_ false and the target is living.
		if (!attackTo.m_9236_().f_46443_ && attackTo instanceof LivingEntity living) {
			// Applies the CORROSIVE effect for 170 ticks at amplifier 0.
			living.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 170, 0));
			// Raises the target's frozen-tick counter to at least 280 but never lowers it: 100
			// becomes 280, and 400 stays 400.
			if (living.m_146888_() < 280) {
				living.m_146917_(280);
			}
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
		ItemStack itemstack = playerIn.m_21120_(handIn);
		// With 2000 uses, damage 1999 fails here, while 1998 may start, and a cast then brings it
		// to 1999. This keeps the last point from being spent by the breath.
		if (itemstack.m_41773_() >= itemstack.m_41776_() - 1){
			return InteractionResultHolder.m_19100_(itemstack);
		}
		playerIn.m_6672_(handIn);
		return InteractionResultHolder.m_19096_(itemstack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
		if(entityLiving instanceof Player playerEntity) {
			// Ticks held: the 72000 duration minus the time left, which must reach 20 before
			// anything happens.
			int i = this.m_8105_(stack) - timeLeft;
			if (i < 20) {
				return;
			}

			// The holder is passed as both caster and target arguments to the spell.
			SpellEvent.CorrosiverBreath(entityLiving, entityLiving,2,2,2,2,2,0,1,5,true);
			// Costs 1 durability per cast; the callback runs on breakage with the holder's used
			// hand.
			stack.m_41622_(1, playerEntity, (player) -> {
				player.m_21190_(entityLiving.m_7655_());
			});
			// The breath sound is skipped when the player's m_20067_ check is true.
			if (!playerEntity.m_20067_()) {
				playerEntity.m_9236_().m_6263_((Player)null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), BravirenVillageSounds.MAGIC_CORROSIVER_BREATH, playerEntity.m_5720_(), 1.0F, 1.0F);
			}
			playerEntity.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}


	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	@Override
	public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
		super.m_7373_(itemStack, level, list, tooltipFlag);
		list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
	}

	public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }
    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }

}
