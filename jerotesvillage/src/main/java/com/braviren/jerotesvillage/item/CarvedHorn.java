/*
 * On use, CarvedHorn plays a horn sound and grants four effects to chosen living entities within
 * 32 on each axis of the player's box. Selection depends on whether the player has a team:
 * teammates if so, otherwise carved-faction entities and players passing the 500 relationship
 * check. Effects are applied only when level.f_46443_ is false. The sound, the m_41524_ call and
 * the stat run on every use, however many entities qualified.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class CarvedHorn extends Item {
	
	public CarvedHorn() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
	
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.TOOT_HORN;
	}
	
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

   @Override
   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
	  ItemStack itemstack = player.m_21120_(hand);
	  player.m_6672_(hand);
	  // Pitch is 1 / (r * 0.4 + 1.2) + 0.5. For example, r = 0 gives about 1.333 and r = 0.5 gives
	  // about 1.214; the volume is fixed at 20.
	  level.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.CARVED_HORN_USE, SoundSource.NEUTRAL, 20.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
	  PlayerTeam team = player.m_5647_();
	  // The search box is the player's box grown by 32 on each axis, so the player itself is in
	  // the list.
	  List<LivingEntity> list = level.m_45976_(LivingEntity.class, player.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
	  double d = Double.MAX_VALUE;

	  for(LivingEntity living : list) {
		  if (living != null) {
			  // With a team, buff teammates; without one, buff carved entities and players on good terms with the company
			  if (!(living.m_20280_(living) > d) && (team == null ? OtherEntityFactionFind.isCarved(living.m_6095_()) || living instanceof Player player1 && RelationshipEvent.MoreCopperCarvedCompanyRelationship(player1, 500) : player.m_7307_(living))) {
				  // A Mob whose m_5448_ is this player is left out, even if it passes the faction
				  // or team test.
				  if (!(living instanceof Mob mob) || player != mob.m_5448_()) {
					  if (!level.f_46443_) {
						  // Each of the four effects lasts 240 with amplifier 0; applying again
						  // replaces or extends them as the effect system decides.
						  living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 240, 0));
						  living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 240, 0));
						  living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 240, 0));
						  living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 240, 0));
					  }
				  }
			  }
		  }
	  }
	  // Runs even when no entity qualified, so an empty search still spends the use.
	  player.m_36335_().m_41524_(this, 120);
	  player.m_36246_(Stats.f_12982_.m_12902_(this));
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
