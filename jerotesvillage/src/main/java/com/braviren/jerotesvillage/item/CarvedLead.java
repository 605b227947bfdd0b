/*
 * Spawns a CarvedLlamaEntity near the player when use is released after enough elapsed time, and
 * passes the player to it through m_21463_(player, true). m_7203_ only starts the use; m_5551_
 * compares timeLeft against m_8105_'s 72000. On the server a successful spawn brings particles, a
 * teleport sound, use of one item and a relationship gain of 5. Unlike CarvedVillagerItem, no
 * armour is fitted.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.CarvedLlamaEntity;
import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CarvedLead extends Item {
	
	public CarvedLead() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	public UseAnim m_6164_(ItemStack stack) {
		// Shares the TOOT_HORN animation with CarvedHorn, although the effect here comes on
		// release rather than on start.
		return UseAnim.TOOT_HORN;
	}
	
	public int m_8105_(ItemStack stack) {
		return 72000;
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
  	ItemStack itemstack = player.m_21120_(hand);
  	player.m_6672_(hand);
  	return InteractionResultHolder.m_19096_(itemstack);
	}
	
	@Override
	public void m_5929_(Level level, LivingEntity living, ItemStack stack, int count) {
		super.m_5929_(level, living, stack, count);
	}
	
	public void m_5551_(ItemStack stack, Level level, LivingEntity living, int timeLeft) {
		 if(living instanceof Player player) {
			// For example, timeLeft 71990 gives 10, below 20, so the method returns before any
			// spawn or stat; 71950 gives 50 and goes on.
			int i = this.m_8105_(stack) - timeLeft;
			if (i < 20) {
				return;
			}
	 		if (level instanceof ServerLevel serverLevel) {
	 		// A null position means no llama, no relationship gain and no item used, while the
	 		// stat at the end is still recorded.
	 		BlockPos blockAnchor = Main.findSpawnPositionNearFillOnBlock(player, 8);
	 			if (blockAnchor != null) {
	 				CarvedLlamaEntity carvedLlamaEntity = BravirenVillageEntityType.CARVED_LLAMA.get().m_262496_(serverLevel, blockAnchor, MobSpawnType.EVENT);
	 				if (carvedLlamaEntity != null) {
	 					carvedLlamaEntity.m_20334_(0, 0, 0);
	 					player.m_36335_().m_41524_(this, 120);
						// Called only once the entity exists, after the m_41524_ call, with the
						// player who used the item.
						carvedLlamaEntity.m_21463_(player, true);
						// 60 particle calls around the llama, using m_20208_(1.5), m_20187_ and
						// m_20262_(1.5) with count 0 and zero offsets.
						for(int k = 0; k < 60; ++k) {
							double d10 = carvedLlamaEntity.m_20208_(1.5D);
							double d11 = carvedLlamaEntity.m_20187_();
							double d12 = carvedLlamaEntity.m_20262_(1.5D);
							serverLevel.m_8767_(ParticleTypes.f_123748_, d10, d11, d12, 0, 0.0D, (double)0.0F, 0.0D, (double)0.0F);
	 					}
	 					if (!carvedLlamaEntity.m_20067_()) {
	 						serverLevel.m_6263_(null, carvedLlamaEntity.m_20185_(), carvedLlamaEntity.m_20186_(), carvedLlamaEntity.m_20189_(), BravirenSounds.TELEPORT, carvedLlamaEntity.m_5720_(), 5f, 1);
	 					}
		 				// One item is used unless the player's f_35937_ flag is set; since the
		 				// stack holds one, this normally empties it.
		 				if(!player.m_150110_().f_35937_){
		 					stack.m_41774_(1);
		 				}
		 				RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 5);
	 				}
	 			}
	 		}
			// Reached for every release of 20 or more, on either side, whether or not a llama
			// spawned.
			player.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}
		
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, level, tooltip, flag);
		tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
		tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
		tooltip.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
	}
	
	public MutableComponent getDisplayName_0() {
		return Component.m_237115_(this.m_5524_() + ".desc_0");
	}
	
	public MutableComponent getDisplayName_1() {
		return Component.m_237115_(this.m_5524_() + ".desc_1");
	}
	
	public MutableComponent getDisplayName_2() {
		return Component.m_237115_(this.m_5524_() + ".desc_2");
	}
	
}
