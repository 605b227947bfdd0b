/*
 * Spawns an armoured CarvedVillagerEntity near the player when use of this item is released after
 * long enough. m_7203_ only starts the use; all the work happens in m_5551_, which subtracts
 * timeLeft from m_8105_'s 72000. On the server, a found spot yields the entity with four villager
 * metal armour pieces, 60 particles, a teleport sound and a Copper Carved Company relationship
 * gain of 5. createSpawnWeaponTo maps a float to one of four villager metal weapons and is not
 * called from this file.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CarvedVillagerItem extends Item {
	public CarvedVillagerItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}
	
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BRUSH;
	}

	/**
	 * 72000 is the base from which m_5551_ subtracts timeLeft, so the 20 threshold there is
	 * counted against this value.
	 */
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
	  	// Only starts the use and hands the stack back unchanged; nothing spawns until release
	  	// reaches m_5551_.
	  	player.m_6672_(hand);
	  	return InteractionResultHolder.m_19096_(itemstack);
	}
	
	/**
	 * Strict bands, checked from the top: above 0.6 gives the spear, above 0.5 the axe, above 0.1
	 * the sword, otherwise the bow. For example, 0.55 gives the axe and exactly 0.1 gives the bow.
	 */
	public ItemStack createSpawnWeaponTo(float random) {
		if (random > 0.6) {
			return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SPEAR.get());
		} else if (random > 0.5) {
			return new ItemStack(BravirenVillageItems.VILLAGER_METAL_AXE.get());
		} else if (random > 0.1) {
			return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get());
		} else {
			return new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get());
		}
	}
	
	public void m_5551_(ItemStack stack, Level level, LivingEntity living, int timeLeft) {
		if(living instanceof Player player) {
			// Elapsed count since the use started. For example, timeLeft 71985 gives 15, which
			// returns with no effect and no stat; timeLeft 71970 gives 30, which goes on.
			int i = this.m_8105_(stack) - timeLeft;
			if (i < 20) {
				return;
			}
			// Spawning runs only on a ServerLevel. On the other side a release of 20 or more still
			// reaches the stat at the end.
			if (level instanceof ServerLevel serverLevel) {
				// A null result means nothing spawns, so the stack is kept and no relationship is
				// added, but the stat below is still awarded.
				BlockPos blockAnchor = Main.findSpawnPositionNearFillOnBlock(player, 8);
				if (blockAnchor != null) {
					CarvedVillagerEntity carvedVillagerEntity = BravirenVillageEntityType.CARVED_VILLAGER.get().m_262496_(serverLevel, blockAnchor, MobSpawnType.EVENT);
					// m_262496_ can return null; every effect, including use of the stack, waits
					// on a real entity.
					if (carvedVillagerEntity != null) {
				        carvedVillagerEntity.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()));
				        carvedVillagerEntity.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()));
				        carvedVillagerEntity.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()));
				        carvedVillagerEntity.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()));
						carvedVillagerEntity.m_20334_(0, 0, 0);
						// Reached only after a successful spawn, so a failed search leaves the
						// item without this call.
						player.m_36335_().m_41524_(this, 120);
						// 60 particle calls, each at a fresh position from m_20208_(1.5), m_20187_
						// and m_20262_(1.5) of the new entity, passing count 0 and zero offsets.
						for(int k = 0; k < 60; ++k) {
							double d10 = carvedVillagerEntity.m_20208_(1.5D);
							double d11 = carvedVillagerEntity.m_20187_();
							double d12 = carvedVillagerEntity.m_20262_(1.5D);
							serverLevel.m_8767_(ParticleTypes.f_123748_, d10, d11, d12, 0, 0.0D, (double)0.0F, 0.0D, (double)0.0F);
						}
						// The sound is skipped when m_20067_ is true for the spawned entity.
						if (!carvedVillagerEntity.m_20067_()) {
							serverLevel.m_6263_(null, carvedVillagerEntity.m_20185_(), carvedVillagerEntity.m_20186_(), carvedVillagerEntity.m_20189_(), BravirenSounds.TELEPORT, carvedVillagerEntity.m_5720_(), 5f, 1);
						}
						// The stack loses one item unless the player's f_35937_ flag is set; the
						// relationship gain below applies either way.
						if(!player.m_150110_().f_35937_){
		 					stack.m_41774_(1);
		 				}
		 				RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 5);
					}
				}
			}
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
