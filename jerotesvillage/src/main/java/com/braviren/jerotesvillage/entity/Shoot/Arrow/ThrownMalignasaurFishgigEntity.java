/*
 * A thrown spear that can pull fishing loot out of water where it lands. On each block hit it adds
 * the water-tagged fluid around its position to a running total. Once that total reaches 18 while
 * its own block holds water, a Player owner on a server level gets a random chance of loot. On
 * success the minecraft:gameplay/fishing/fish loot table is rolled and its items are dropped at
 * the spear. Both counters persist through the Fishgig and Water tags.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownMalignasaurFishgigEntity extends BaseSpearEntity {
	/**
	 * Both static fields are resolved once, when the class initialises. Every instance built by
	 * either constructor shares them.
	 */
	private static final ItemStack item = new ItemStack(BravirenVillageItems.MALIGNASAUR_FISHGIG.get());
	private static final EntityType<ThrownMalignasaurFishgigEntity> type = BravirenVillageEntityType.THROWN_MALIGNASAUR_FISHGIG.get();

	public ThrownMalignasaurFishgigEntity(EntityType<? extends ThrownMalignasaurFishgigEntity> entityType, Level level) {
		super(entityType, level, item, 8.0f);
	}

	public ThrownMalignasaurFishgigEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
		super(level, livingEntity,itemStack, type, 8.0f);
	}

	private int fishgig = 1;
	private int water = 0;
	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		BlockPos blockpos = this.m_20183_();
		FluidState fluidstate = this.m_9236_().m_6425_(blockpos);

		// count water blocks around the hit position
		double x = -2;
		// Scans x from -2 to 2, y from 0 to 1 and z from -2 to -1, 20 positions in all. It counts
		// each position whose fluid carries the f_13131_ tag.
		for(int i = 0; i < 5; i++){
			double y = 0;
			for(int j = 0; j < 2; j++){
				double z = -2;
				for(int k = 0; k < 2; k++) {
					if (this.m_9236_().m_6425_(BlockPos.m_274561_(blockpos.m_123341_()+x,blockpos.m_123342_()+y,blockpos.m_123343_()+z)).m_205070_(FluidTags.f_13131_)) {
						// water is never reset here, so counts from earlier hits add to this one.
						// A first hit needs at least 18 of the 20 positions to match.
						water += 1;
					}
					z+=1;
				}
				y+=1;
			}
			x+=1;
		}
		if(water >= 18){
			if(fluidstate.m_205070_(FluidTags.f_13131_)) {
				// roll the fishing loot table for the throwing player
				if(this.m_19749_() != null){
					if(this.m_19749_() instanceof Player player){
						if (this.m_9236_() instanceof ServerLevel serverLevel) {
							// The chance per qualifying hit is 25%, raised to 40% when m_46471_ is
							// true on the server level.
							float enchantChance = 0.25F;
							if (serverLevel.m_46471_()) {
								enchantChance = 0.4F;
							}
							if (player.m_217043_().m_188501_() < enchantChance) {
								int x1 = this.m_146903_();
								int y1 = this.m_146904_();
								int z1 = this.m_146907_();
								BlockPos pos = BlockPos.m_274561_(x1, y1, z1);
								// Rolls the fish loot table, passing the spear's block position
								// and the block state and block entity there as context
								// parameters.
								Iterator iterator = player.m_9236_().m_7654_().m_278653_().m_278676_(new ResourceLocation("minecraft:gameplay/fishing/fish")).m_287195_((new LootParams.Builder((ServerLevel) player.m_9236_())).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_287286_(LootContextParams.f_81461_, player.m_9236_().m_8055_(pos)).m_287289_(LootContextParams.f_81462_, player.m_9236_().m_7702_(pos)).m_287235_(LootContextParamSets.f_81410_)).iterator();

								while (iterator.hasNext()) {
									ItemStack itemStack = (ItemStack) iterator.next();
									if (player.m_9236_() instanceof ServerLevel) {
										// Each resulting stack drops at the spear's block
										// coordinates with m_32010_(10) and m_149678_ applied. A
										// sound plays on the player once for each stack.
										ItemEntity itemEntity = new ItemEntity((ServerLevel) player.m_9236_(), (double) x1, (double) y1, (double) z1, itemStack);
										itemEntity.m_32010_(10);
										itemEntity.m_149678_();
										((ServerLevel) player.m_9236_()).m_7967_(itemEntity);
									}
									player.m_5496_(SoundEvents.f_11938_, 1.0F, 1.0F);
								}
							}
						}
						fishgig = 1;
					}
				}
			}
		}
	}

	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		// Missing keys read back as 0, so a tag without Water restarts the running total from
		// zero.
		this.fishgig = compoundTag.m_128451_("Fishgig");
		this.water = compoundTag.m_128451_("Water");
	}

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("Fishgig", this.fishgig);
		compoundTag.m_128405_("Water", this.water);
	}
}
