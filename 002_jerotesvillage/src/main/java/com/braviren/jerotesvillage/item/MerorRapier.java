/*
 * A sword item with two behaviours. A swing may fire up to three arrow-type projectiles. A held
 * use, once released after enough ticks while the holder is in an allowed state, pushes the holder
 * along their look direction and stores a value in their persistent data. m_7203_ starts the hold,
 * m_8105_ sets its maximum length, and m_5551_ works out ticks held by subtracting the remaining
 * time from that maximum. Tooltips append two translated lines keyed from the item's m_5524_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorRapierShootEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class MerorRapier extends ItemToolBaseSword {
	public MerorRapier() {
		// The anonymous Tier fixes this item's numbers. Its repair ingredient is fetched from the
		// registry object through get() on every call.
		super(new Tier() {
			public int m_6609_() {
				return 8800;
			}

			public float m_6624_() {
				return 18f;
			}

			public float m_6631_() {
				return 10.5f;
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
		}, -1, 2f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.CROSSBOW;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// m_5551_ subtracts its time argument from this value to get the ticks held, so the two
		// must stay consistent.
		return 72000;
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		// The superclass result is kept and returned unchanged; the projectiles are only an added
		// effect.
		boolean retval = super.onEntitySwing(itemstack, entity);
		// Projectiles are spawned only when the level's f_46443_ flag is false.
		if (!entity.m_9236_().f_46443_) {
			// The three draws are nested: a second shot needs the first to pass, and a third needs
			// both. On the 1 to 100 range, the cutoffs 70, 45 and 10 leave the top 30, 55 and 90
			// units of 99.
			if (Mth.m_216263_(RandomSource.m_216327_(), 1.0,
					100.0) >= 70.0) {
				Level projectileLevel = entity.m_9236_();
				MerorRapierShootEntity shoot0 = new  MerorRapierShootEntity(projectileLevel, entity, new ItemStack(Items.f_41852_));
				// Each shot starts 0.1 below m_20188_. The second and third shots shift x and z by
				// +0.6/−0.6 and −0.6/+0.6 so the three do not overlap.
				shoot0.m_6034_(entity.m_20185_(), (entity.m_20188_() - 0.1),
						entity.m_20189_());
				// Every shot uses the holder's m_146909_ plus 3, m_146908_ and the same 5f, 3f, 1f
				// arguments. The shots differ only in their start points.
				shoot0.m_37251_(entity, entity.m_146909_() + 3f, entity.m_146908_(), 5f, 3f,
						1f);
				shoot0.m_5602_(entity);
				// DISALLOWED keeps the projectile from being collected as an item.
				shoot0.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
				projectileLevel.m_7967_(shoot0);
				// One sound plays per spawned projectile, so a single swing can play up to three.
				projectileLevel.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE,
						SoundSource.NEUTRAL, 1f, 1f);
				if (Mth.m_216263_(RandomSource.m_216327_(),
						1.0, 100.0) >= 45.0) {
					MerorRapierShootEntity shoot1 = new  MerorRapierShootEntity( projectileLevel, entity, new ItemStack(Items.f_41852_));
					shoot1.m_6034_((entity.m_20185_() + 0.6), (entity.m_20188_() - 0.1),
							(entity.m_20189_() - 0.6));
					shoot1.m_37251_(entity, (entity.m_146909_() + 3f), entity.m_146908_(), 5f, 3f,
							1f);
					shoot1.m_5602_(entity);
					shoot1.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
					projectileLevel.m_7967_(shoot1);
					projectileLevel.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE,
							SoundSource.NEUTRAL, 1f, 1f);
					if (Mth.m_216263_(RandomSource.m_216327_(),
							1.0, 100.0) >= 10) {
						MerorRapierShootEntity shoot2 = new  MerorRapierShootEntity( projectileLevel, entity, new ItemStack(Items.f_41852_));
						shoot2.m_6034_((entity.m_20185_() - 0.6), (entity.m_20188_() - 0.1),
								(entity.m_20189_() + 0.6));
						shoot2.m_37251_(entity, (entity.m_146909_() + 3f), entity.m_146908_(), 5f, 3f,
								1f);
						shoot2.m_5602_(entity);
						shoot2.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
						projectileLevel.m_7967_(shoot2);
						projectileLevel.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE,
								SoundSource.NEUTRAL, 1f, 1f);
					}
				}
			}
		}
		return retval;
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int time) {
		// Needs at least 10 ticks held and at least one state check passing. Example: a release
		// with time 71995 gives 72000 − 71995 = 5 ticks, so nothing happens.
		if (m_8105_(itemstack) - time >= 10 && (entity.m_20096_() || entity.m_20069_()
				|| entity.m_21255_() || entity.m_21023_(BravirenVillageMobEffects.MEROR_STIMULIN.get())
				|| entity instanceof final Player player && player.m_150110_().f_35937_)) {
			// Math.max keeps the strength at 5 or more, whatever the enchantment value is.
			float damage = Math.max(EnchantmentHelper.m_44833_(itemstack, entity.m_6336_()),  5f);
			if (damage < 0)
				damage = 0;
			float yaw = entity.m_146908_();
			float pitch = entity.m_146909_();
			// f, f1, f2 are a direction built from yaw and pitch in radians (0.017453292 per
			// degree). Yaw 0 and pitch 0 give (0, 0, 1).
			float f = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
			float f1 = -Mth.m_14031_(pitch * 0.017453292F);
			float f2 = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
			float f3 = Mth.m_14116_(f * f + f1 * f1 + f2 * f2);
			// Each component is divided by f3 and then multiplied, which scales the push by
			// multiplier. At damage 5 the multiplier is 3.25, and it doubles to 6.5 when m_20069_
			// is true.
			float multiplier = 2f + damage / 4f;
			if (!entity.m_20069_()) {
				entity.m_5997_(f *= multiplier / f3, f1 *= multiplier / f3, f2 *= multiplier / f3);
			} else {
				entity.m_5997_(f *= multiplier / f3 * 2f, f1 *= multiplier / f3 * 2f, f2 *= multiplier / f3 * 2f);
			}
			// m_204079_ receives damage * 3 + 7, which is 22 at damage 5.
			if ((entity.m_21255_() || entity.m_20069_()) && entity instanceof final Player _plr) {
				_plr.m_204079_((int) ((damage * 3f) + 7f));
			}
			// Stores damage * 3 + 5, which is 20 at damage 5, only when m_5776_ is false. This
			// class never reads the value back.
			if (!entity.m_9236_().m_5776_()) {
				entity.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack", damage * 3f + 5f);
			}
			world.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE,
					SoundSource.NEUTRAL, 1f, 1f);
			if (entity instanceof final Player user)
				user.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Refuses to start a hold when m_41773_ is at least m_41776_ − 1. With m_41776_ at 100,
		// refusal starts at 99.
		if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
			return InteractionResultHolder.m_19100_((ItemStack) itemstack);
		} else {
			entity.m_6672_(hand);
			return InteractionResultHolder.m_19096_((ItemStack) itemstack);
		}
	}

	@Override
	public void m_7373_(ItemStack itemStack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemStack, world, list, flag);
		// The two grey lines follow whatever the superclass added, keyed ".desc_0" and ".desc_1".
		list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
		list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
	}

	public MutableComponent getDisplayName_0() {
		return Component.m_237115_(this.m_5524_() + ".desc_0");
	}

	public MutableComponent getDisplayName_1() {
		return Component.m_237115_(this.m_5524_() + ".desc_1");
	}
}
