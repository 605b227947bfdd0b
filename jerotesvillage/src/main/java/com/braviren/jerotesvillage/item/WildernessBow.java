/*
 * Bow that supplies a poison-carrying arrow through customBaseShootArrow and reworks the release
 * step. useBaseShootArrow returns true alongside it. m_5551_ finds ammo on the player and lets
 * Forge adjust or cancel the charge. It then turns the charge into a power f and, on the
 * f_46443_-false side, builds, tunes and spawns the arrow from the ammo's ArrowItem. Sound, ammo
 * use and the stat follow. RAMBLER_LEATHER is an accepted repair material.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBow;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class WildernessBow extends ItemToolBaseBow {

    public WildernessBow() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(1050));
    }

    @Override
    public int m_6473_() {
        return 12;
    }

    @Override
    public boolean useBaseShootArrow() {
        return true;
    }

    @Override
    public AbstractArrow customBaseShootArrow(LivingEntity livingEntity, ItemStack bowStack) {
        Arrow arrow = new Arrow(livingEntity.m_9236_(), livingEntity);
        arrow.m_36870_(new MobEffectInstance(BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get(),
                120));
        return arrow;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            // flag lets a shot go without ammo. It is set by f_35937_ on the player's m_150110_()
            // or by a level above 0 of Enchantments.f_44952_ on the bow.
            boolean flag = player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, pStack) > 0;
            ItemStack itemstack = player.m_6298_(pStack);
            int i = this.m_8105_(pStack) - pTimeLeft;
            // Forge's onArrowLoose may replace the charge; a negative result returns here with no
            // sound, durability loss or stat.
            i = ForgeEventFactory.onArrowLoose(pStack, pLevel, player, i, !itemstack.m_41619_() || flag);
            if (i < 0) {
                return;
            }

            if (!itemstack.m_41619_() || flag) {
                // With flag set and no ammo, a new Items.f_42412_ stack is used so the rest of the
                // method has an item to read.
                if (itemstack.m_41619_()) {
                    itemstack = new ItemStack(Items.f_42412_);
                }

                // f is m_40661_ of the charge; anything below 0.1 returns with nothing fired or
                // consumed.
                float f = m_40661_(i);
                if (f < 0.10000000000000001D) {
                    return;
                }

                // flag1 means no ammo is spent: either f_35937_ is set, or the ammo is an
                // ArrowItem whose isInfinite accepts this ammo, bow and player.
                boolean flag1 = player.m_150110_().f_35937_ || itemstack.m_41720_() instanceof ArrowItem && ((ArrowItem)itemstack.m_41720_()).isInfinite(itemstack, pStack, player);
                if (!pLevel.f_46443_) {
                    // Ammo that is not an ArrowItem creates its projectile through
                    // Items.f_42412_'s ArrowItem, still passing the found itemstack.
                    ArrowItem arrowitem = (ArrowItem)(itemstack.m_41720_() instanceof ArrowItem ? itemstack.m_41720_() : Items.f_42412_);
                    AbstractArrow abstractarrow = arrowitem.m_6394_(pLevel, itemstack, player);
                    abstractarrow = customArrow(abstractarrow);
                    // Speed is f * 1.25 * 3 = f * 3.75: f = 1 gives 3.75 and f = 0.5 gives 1.875.
                    abstractarrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.25F * 3.0F, 1.0F);
                    // Only an exactly full charge calls m_36762_(true).
                    if (f == 1.0F) {
                        abstractarrow.m_36762_(true);
                    }

                    int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, pStack);
                    if (j > 0) {
                        // Enchantments.f_44988_ level j adds j * 0.5 + 0.5 to m_36789_(): j = 1
                        // adds 1.0 and j = 3 adds 2.0.
                        abstractarrow.m_36781_(abstractarrow.m_36789_() + (double)j * 0.5D + 0.5D);
                    }

                    int k = EnchantmentHelper.m_44843_(Enchantments.f_44989_, pStack);
                    if (k > 0) {
                        abstractarrow.m_36735_(k);
                    }

                    if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, pStack) > 0) {
                        abstractarrow.m_20254_(100);
                    }

                    // The bow takes one point through m_41622_; the callback runs m_21190_ for the
                    // player's current hand.
                    pStack.m_41622_(1, player, (p_31951_) -> {
                        p_31951_.m_21190_(player.m_7655_());
                    });
                    // CREATIVE_ONLY pickup whenever flag1 holds, or in f_35937_ play with
                    // ArrowItem ammo.
                    if (flag1 || player.m_150110_().f_35937_ && (itemstack.m_41720_() instanceof ArrowItem)) {
                        abstractarrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }

                    pLevel.m_7967_(abstractarrow);
                }

                // Played on both sides, after the f_46443_ block. The last argument is 1 / (r *
                // 0.4 + 1.2) + f * 0.5, with r from m_188501_(), so a full charge raises it by
                // 0.5.
                pLevel.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                // Ammo is reduced only when neither flag1 nor f_35937_ holds; a stack that
                // m_41619_ then reports empty goes to the inventory's m_36057_.
                if (!flag1 && !player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                    if (itemstack.m_41619_()) {
                        player.m_150109_().m_36057_(itemstack);
                    }
                }


                // Recorded for every shot that passes the 0.1 threshold, on both sides.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    @Override
    public boolean m_6832_(ItemStack pToolMaterial, ItemStack pRepairMaterial) {
        // RAMBLER_LEATHER is checked first; other materials fall back to the parent.
        return pRepairMaterial.m_150930_(BravirenVillageItems.RAMBLER_LEATHER.get()) || super.m_6832_(pToolMaterial, pRepairMaterial);
    }

    @Override
    public int m_6615_() {
        return 22;
    }

}
