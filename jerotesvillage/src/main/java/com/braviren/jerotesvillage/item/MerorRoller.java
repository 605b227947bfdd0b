/*
 * A shovel item whose sneaking use starts a 600-tick cooldown and charges 2 through m_41622_.
 * While that cooldown runs, breaking a block also breaks matching neighbours in a 5x5 plane. A
 * non-sneaking use starts a hold. On a ServerLevel, each held tick pulls nearby item drops and
 * experience orbs toward the holder, plays a sound and spawns particles, and every 60th count
 * charges 2 more. Releasing only records a usage stat, and each hit charges 1.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseShovel;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MerorRoller extends ItemToolBaseShovel {
	public MerorRoller() {
		super(new Tier() {
			public int m_6609_() {
				return 8800;
			}

			public float m_6624_() {
				return 18f;
			}

			public float m_6631_() {
				return 8.5f;
			}

			public int m_6604_() {
				return 5;
			}

			public int m_6601_() {
				return 28;
			}

			public Ingredient m_6282_() {
				return Ingredient
						.m_43927_(new ItemStack((ItemLike) BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
			}
		}, -1f, -2.2f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BLOCK;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 72000;
	}

	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
		// The area break runs only while this item is on cooldown, and the sneaking branch of
		// m_7203_ is what starts that cooldown.
		if (((Player) entity).m_36335_().m_41519_(this)) {
			double x = (double) pos.m_123341_();
			double y = (double) pos.m_123342_();
			double z = (double) pos.m_123343_();
			double offset1 = 0.0;
			double offset2 = 0.0;
			offset1 = -2.0;
			// Offsets run from −2 to 2 on two axes, giving 25 cells. Skipping the centre leaves up
			// to 24 neighbours.
			for (int index0 = 0; index0 < 5; index0++) {
				offset2 = -2.0;
				for (int index1 = 0; index1 < 5; index1++) {
					if (!(offset1 == 0.0 && offset2 == 0.0)) {
						// Pitch beyond ±40 picks the flat x–z layer at the block's y. Otherwise a
						// facing axis of Z picks the x–y plane, and X picks the y–z plane.
						// Example: looking down at 60 clears a flat 5x5 layer.
						if (entity.m_146909_() > 40.0f || entity.m_146909_() < -40.0f) {
							// A neighbour is taken only if it holds the same block as the one
							// broken.
							if (world
									.m_8055_(BlockPos.m_274561_(x + offset1, y, z + offset2))
									.m_60713_(blockstate.m_60734_())) {
								BlockPos _pos = BlockPos.m_274561_(x + offset1, y,
										z + offset2);
								// Each neighbour's drops are created at the centre position, so
								// they collect where the original block stood.
								Block.m_49892_(world.m_8055_(_pos), world,
										BlockPos.m_274561_(x, y, z),
										null);
								// The second argument is false, so no drops are produced here. The
								// m_49892_ call above is the only source of drops.
								world.m_46961_(_pos, false);
							}
						} else if ((entity.m_6350_()
								.m_122434_() == Direction.Axis.Z)) {
							if (world
									.m_8055_(BlockPos.m_274561_(x + offset1, y + offset2, z))
									.m_60713_(blockstate.m_60734_())) {
								BlockPos _pos = BlockPos.m_274561_(x + offset1, y + offset2,
										z);

								Block.m_49892_(world.m_8055_(_pos), world,
										BlockPos.m_274561_(x, y, z),
										null);
								world.m_46961_(_pos, false);
							}
						} else if ((entity.m_6350_()
								.m_122434_() == Direction.Axis.X)) {
							if (world
									.m_8055_(BlockPos.m_274561_(x, y + offset2, z + offset1))
									.m_60713_(blockstate.m_60734_())) {
								BlockPos _pos = BlockPos.m_274561_(x, y + offset2,
										z + offset1);

								Block.m_49892_(world.m_8055_(_pos), world,
										BlockPos.m_274561_(x, y, z),
										null);
								world.m_46961_(_pos, false);
							}
						}
					}
					offset2 += +1.0;
				}
				offset1 += +1.0;
			}
		}
		// The centre block and the return value are left to the superclass.
		return super.m_6813_(itemstack, world, blockstate, pos, entity);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		if (entity.m_6144_()) {
			// The sound's pitch is 0.4 / (r * 0.4 + 0.8). For r in [0, 1) that runs from 0.5 down
			// toward about 0.33.
			entity.m_36335_().m_41524_(this, 600);
			itemstack.m_41622_(2, entity, e -> {
				e.m_21166_(EquipmentSlot.MAINHAND);
			});
			world.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
					BravirenVillageSounds.MEROR_TOOL_USE,
					SoundSource.NEUTRAL, 1.5F,
					0.4F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

			return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
		}
		// Uses the same refusal rule as MerorRapier: no hold once m_41773_ reaches m_41776_ − 1.
		if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
			return InteractionResultHolder.m_19100_(itemstack);
		} else {
			entity.m_6672_(hand);
			return InteractionResultHolder.m_19096_(itemstack);
		}
	}

	@Override
	public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		// Charges 2 only when count is a multiple of 60, not on every tick.
		if (count % 60 == 0 && entity instanceof Player player) {
			itemstack.m_41622_(2, player, e -> {
				e.m_21166_(EquipmentSlot.MAINHAND);
			});
		}
		// Everything below runs only on a ServerLevel, and the sound is skipped when m_20067_ is
		// true.
		if (entity.m_9236_() instanceof final ServerLevel _level) {
			if (!entity.m_20067_()) {
				entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
						BravirenVillageSounds.MEROR_TOOL_USE,
						entity.m_5720_(), 10, 1);
			}
			double x = entity.m_20185_();
			double y = entity.m_20186_();
			double z = entity.m_20189_();
			// Items are gathered from a 64-block box. The distance test below limits the pull to
			// drops within 16 blocks, measured to half eye height.
			List<ItemEntity> items = _level.m_45976_(ItemEntity.class,
					entity.m_20191_().m_82377_(64.0, 64.0, 64.0));
			for (ItemEntity drop : items) {
				// Drops farther than 64 by m_20270_ are skipped before the finer 16-block check.
				if (drop == null || drop.m_20270_(entity) > 64) {
					continue;
				}
				net.minecraft.world.phys.Vec3 offset = new net.minecraft.world.phys.Vec3(x - drop.m_20185_(),
						(y + entity.m_20192_() / 2) - drop.m_20186_(), z - drop.m_20189_());
				double distanceSq = offset.m_82556_();
				if (distanceSq < 256) {
					// The pull is the normalized offset times (1 − d/24)². At d = 12 that adds
					// 0.25, at d = 16 about 0.11, and near 0 close to 1. The target point is half
					// the eye height above the holder's y.
					double multiplier = 1.0 - Math.sqrt(distanceSq) / 24;
					// pull grows stronger as the drop gets closer
					drop.m_20256_(drop.m_20184_().m_82549_(offset
							.m_82541_().m_82490_(multiplier * multiplier)));
				}

			}
			// Orbs come from a smaller 32-block box but use the same 16-block limit and pull curve
			// as item drops.
			List<ExperienceOrb> orbs = _level.m_45976_(ExperienceOrb.class,
					entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
			for (ExperienceOrb drop : orbs) {
				if (drop == null || drop.m_20270_(entity) > 64) {
					continue;
				}
				net.minecraft.world.phys.Vec3 offset = new net.minecraft.world.phys.Vec3(x - drop.m_20185_(),
						(y + entity.m_20192_() / 2) - drop.m_20186_(), z - drop.m_20189_());
				double distanceSq = offset.m_82556_();
				if (distanceSq < 256) {
					double multiplier = 1.0 - Math.sqrt(distanceSq) / 24;
					// pull grows stronger as the orb gets closer
					drop.m_20256_(drop.m_20184_().m_82549_(offset
							.m_82541_().m_82490_(multiplier * multiplier)));
				}
			}
			{
				// dx and dz are the horizontal look direction from yaw. Yaw 90 gives dx −1 and dz
				// about 0, passed with count 4 and a final 0.0.
				double dx = -Mth.m_14031_(entity.m_146908_() * 0.017453292F);
				double dz = Mth.m_14089_(entity.m_146908_() * 0.017453292F);
				_level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.MEROR.get(), entity.m_20208_(0.5),
						entity.m_20187_(), entity.m_20262_(0.5), 4, dx, 0.0, dz, 0.0);
			}
		}
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int time) {
		// Releasing does nothing except record a usage stat.
		if (entity instanceof final Player user)
			user.m_36246_(Stats.f_12982_.m_12902_(this));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Each hit charges 1 through m_41622_, and the method always returns true.
		itemstack.m_41622_(1, sourceentity, e -> {
			e.m_21166_(EquipmentSlot.MAINHAND);
		});
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemStack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemStack, world, list, flag);
		// Three grey lines keyed ".desc_0" to ".desc_2" are appended after the superclass lines.
		list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
		list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
		list.add(this.getDisplayName_2().m_130940_(ChatFormatting.GRAY));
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
