/*
 * Defines a sword item whose use is held like a crossbow. m_7203_ starts using it unless the stack
 * is one step from its m_41776_ limit. m_5551_ measures how long it was held and, under certain
 * movement or effect conditions, pushes the holder along its facing direction and records a value
 * in persistent data. onEntitySwing may launch up to three non-pickupable projectiles, each
 * decided by its own random roll.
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
import net.minecraft.world.level.Level;

public class MerorRapier extends ItemToolBaseSword {
    public MerorRapier() {
        // Every Tier method returns a constant; only m_6631_ differs from the long knife's tier.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 8800;
            }

            @Override
            public float m_6624_() {
                return 18.0F;
            }

            @Override
            public float m_6631_() {
                return 10.5F;
            }

            @Override
            public int m_6604_() {
                return 5;
            }

            @Override
            public int m_6601_() {
                return 28;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
            }
        }, -1, 2.0F, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        // The CROSSBOW animation pairs with the 72000 duration below. m_5551_ subtracts timeLeft
        // from that duration to get the ticks held.
        return UseAnim.CROSSBOW;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
        // The base result is returned on every path; projectiles are a side effect only.
        boolean retval = super.onEntitySwing(itemstack, entity);
        // Spawning happens only when f_46443_ is false, so that branch alone creates entities and
        // plays sounds.
        if (!entity.m_9236_().f_46443_) {
            // Each stage draws a fresh value from a new RandomSource. A roll below 70 here stops
            // with no projectile, so later stages need every earlier roll to pass.
            if (Mth.m_216263_(RandomSource.m_216327_(), 1, 100) < 70) {
                return retval;
            }
            Level projectileLevel = entity.m_9236_();
            MerorRapierShootEntity shoot = new MerorRapierShootEntity(projectileLevel, entity, new ItemStack(Items.f_41852_));
            shoot.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
            shoot.m_37251_(entity, entity.m_146909_() + 3.0F, entity.m_146908_(), 5.0F, 3.0F, 1.0F);
            shoot.m_5602_(entity);
            shoot.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            projectileLevel.m_7967_(shoot);
            projectileLevel.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);

            // A second projectile needs its own roll to reach 45 or more. Its shooting call
            // matches the first.
            if (Mth.m_216263_(RandomSource.m_216327_(), 1, 100) < 45) {
                return retval;
            }
            MerorRapierShootEntity shoot_1 = new MerorRapierShootEntity(projectileLevel, entity, new ItemStack(Items.f_41852_));
            // The second and third projectiles sit 0.6 apart on x and z in opposite directions, at
            // the same height, 0.1 below m_20188_().
            shoot_1.m_6034_(entity.m_20185_() + 0.6, entity.m_20188_() - 0.1, entity.m_20189_() - 0.6);
            shoot_1.m_37251_(entity, entity.m_146909_() + 3.0F, entity.m_146908_(), 5.0F, 3.0F, 1.0F);
            shoot_1.m_5602_(entity);
            shoot_1.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            projectileLevel.m_7967_(shoot_1);
            projectileLevel.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);

            // The third projectile is skipped only on a roll below 10, so once the second has
            // fired the third usually follows.
            if (Mth.m_216263_(RandomSource.m_216327_(), 1, 100) < 10) {
                return retval;
            }
            MerorRapierShootEntity shoot_2 = new MerorRapierShootEntity(projectileLevel, entity, new ItemStack(Items.f_41852_));
            shoot_2.m_6034_(entity.m_20185_() - 0.6, entity.m_20188_() - 0.1, entity.m_20189_() + 0.6);
            shoot_2.m_37251_(entity, entity.m_146909_() + 3.0F, entity.m_146908_(), 5.0F, 3.0F, 1.0F);
            shoot_2.m_5602_(entity);
            shoot_2.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            projectileLevel.m_7967_(shoot_2);
            projectileLevel.m_6269_(null, entity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
        return retval;
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        // Example: released with timeLeft 71995 gives useTime 5, which returns early. At least 10
        // ticks are needed.
        int useTime = m_8105_(itemStack) - timeLeft;
        if (useTime < 10) {
            return;
        }
        // Any one of these conditions allows the launch, including a Player whose
        // m_150110_().f_35937_ is set.
        if (livingEntity.m_20096_() || livingEntity.m_20069_() || livingEntity.m_21255_() || livingEntity.m_21023_(BravirenVillageMobEffects.MEROR_STIMULIN.get()) || (livingEntity instanceof Player && ((Player)livingEntity).m_150110_().f_35937_)) {
            // The enchantment value is clamped to the range 0 to 5, so every value derived from
            // bonus below stays bounded.
            float bonus = Math.min(EnchantmentHelper.m_44833_(itemStack, livingEntity.m_6336_()), 5.0F);
            if (bonus < 0.0F) {
                bonus = 0.0F;
            }
            float yaw = livingEntity.m_146908_();
            float pitch = livingEntity.m_146909_();
            // The facing angles are converted from degrees to radians to build a direction vector.
            // Dividing by length then scales that vector to exactly strength.
            float dx = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
            float dy = -Mth.m_14031_(pitch * ((float)Math.PI / 180F));
            float dz = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
            float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
            // strength runs from 2.0 at bonus 0 to 3.25 at bonus 5. When m_20069_ is true, the
            // factor is doubled, giving 4.0 to 6.5.
            float strength = 2.0F + bonus / 4.0F;
            if (!livingEntity.m_20069_()) {
                // The compound assignments both rescale dx, dy and dz and pass the new values to
                // m_5997_.
                livingEntity.m_5997_(dx *= strength / length, dy *= strength / length, dz *= strength / length);
            } else {
                livingEntity.m_5997_(dx *= strength / length * 2.0F, dy *= strength / length * 2.0F, dz *= strength / length * 2.0F);
            }
            if ((livingEntity.m_21255_() || livingEntity.m_20069_()) && livingEntity instanceof Player player) {
                // For example, bonus 0 passes 7 and bonus 5 passes 22 to m_204079_.
                player.m_204079_((int) (bonus * 3.0F + 7.0F));
            }
            if (!livingEntity.m_9236_().m_5776_()) {
                // The stored double ranges from 5 at bonus 0 to 20 at bonus 5. It is written only
                // when m_5776_() is false.
                livingEntity.getPersistentData().m_128347_("jerotesvillage_start_meror_rapier_attack", bonus * 3.0F + 5.0F);
            }
            level.m_6269_(null, livingEntity, BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
            if (livingEntity instanceof Player) {
                ((Player)livingEntity).m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Use is refused once m_41773_ reaches m_41776_ minus 1. For example, with a limit of 100,
        // a value of 99 or more returns m_19100_ without starting use.
        if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemStack);
        } else {
            player.m_6672_(interactionHand);
            return InteractionResultHolder.m_19096_(itemStack);
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(m_5524_() + ".desc_1");
    }

}
