/*
 * A bow with its own release handler. On release by a Player, it finds ammo through m_6298_ and
 * turns the draw time into power with m_40661_. When worldIn.f_46443_ is false, it spawns an arrow
 * from the ammo's ArrowItem, passed through customArrow and adjusted by three enchantment lookups.
 * Bow wear, the sound, ammo use and the statistic follow in that order. useBaseShootArrow returns
 * true, customBaseShootArrow builds an AncientSecondRounderArrowEntity, and m_6832_ adds
 * Items.f_42416_ as an accepted material.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.AncientSecondRounderArrowEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class AncientSecondRounderBow extends ItemToolBaseBow {
    public AncientSecondRounderBow() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(800));
    }

    @Override
    public int m_6473_() {
        return 15;
    }

    public boolean useBaseShootArrow() {
        return true;
    }

    public AbstractArrow customBaseShootArrow(LivingEntity shooter, ItemStack bow) {
        return new AncientSecondRounderArrowEntity(shooter.m_9236_(), shooter, bow);
    }

    @Override
    public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player) {
            Player player = (Player)entityLiving;
            // flag lets a shot go without ammo; it is set when m_150110_().f_35937_ holds or the
            // stack has a positive level of Enchantments.f_44952_.
            boolean flag = player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, stack) > 0;
            ItemStack itemstack = player.m_6298_(stack);

            // i is the draw time, use duration minus ticks left; Forge's onArrowLoose may change
            // it, and a negative result cancels the shot.
            int i = this.m_8105_(stack) - timeLeft;
            i = ForgeEventFactory.onArrowLoose(stack, worldIn, player, i, !itemstack.m_41619_() || flag);
            if (i < 0) return;

            if (!itemstack.m_41619_() || flag) {
                // With flag set and no ammo found, a stack of Items.f_42412_ is used so that an
                // arrow can still be made.
                if (itemstack.m_41619_()) {
                    itemstack = new ItemStack(Items.f_42412_);
                }

                float f = m_40661_(i);
                // Power below 0.1 ends the release with no arrow, sound, ammo use or statistic.
                if (!((double)f < 0.1D)) {
                    // flag1 marks the shot as free: true for an f_35937_ player, or when the
                    // ammo's ArrowItem reports isInfinite for this bow and player.
                    boolean flag1 = player.m_150110_().f_35937_ || itemstack.m_41720_() instanceof ArrowItem && ((ArrowItem)itemstack.m_41720_()).isInfinite(itemstack, stack, player);
                    if (!worldIn.f_46443_) {
                        // Ammo whose item is not an ArrowItem is fired through Items.f_42412_'s
                        // ArrowItem, but the ammo stack itself is still the one reduced below.
                        ArrowItem arrowitem = (ArrowItem)(itemstack.m_41720_() instanceof ArrowItem ? itemstack.m_41720_() : Items.f_42412_);
                        AbstractArrow abstractArrow = arrowitem.m_6394_(worldIn, itemstack, player);
                        // customArrow runs before any settings, so the velocity and enchantment
                        // changes below apply to whatever arrow it returns.
                        abstractArrow = customArrow(abstractArrow);
                        // Velocity is f * 1.1 * 3.0, so a full draw launches at 3.3 with
                        // inaccuracy 1.0; only f exactly 1.0 also calls m_36762_(true).
                        abstractArrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.1F * 3.0F, 1.0F);
                        if (f == 1.0F) {
                            abstractArrow.m_36762_(true);
                        }

                        int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
                        if (j > 0) {
                            // Enchantment level j adds j * 0.5 + 0.5 to the arrow's m_36789_
                            // value: level 1 adds 1.0, level 5 adds 3.0.
                            abstractArrow.m_36781_(abstractArrow.m_36789_() + (double)j * 0.5D + 0.5D);
                        }

                        int k = EnchantmentHelper.m_44843_(Enchantments.f_44989_, stack);
                        if (k > 0) {
                            abstractArrow.m_36735_(k);
                        }

                        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, stack) > 0) {
                            // Any positive level of Enchantments.f_44990_ calls m_20254_(100) on
                            // the arrow.
                            abstractArrow.m_20254_(100);
                        }

                        stack.m_41622_(1, player, (user) -> {
                            user.m_21190_(player.m_7655_());
                        });
                        // Free shots, and shots by an f_35937_ player firing a real ArrowItem, get
                        // Pickup.CREATIVE_ONLY.
                        if (flag1 || player.m_150110_().f_35937_ && (itemstack.m_41720_() instanceof ArrowItem)) {
                            abstractArrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        }

                        worldIn.m_7967_(abstractArrow);
                    }

                    // This runs outside the f_46443_ check, so the sound plays for either value.
                    // Pitch is 1 / (r * 0.4 + 1.2) + f * 0.5 with r from m_188501_(); at r = 0 a
                    // full draw gives 1/1.2 + 0.5 ≈ 1.33.
                    worldIn.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (worldIn.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                    // Ammo is reduced only when the shot is not free and the player lacks
                    // f_35937_; an emptied stack is then passed to the inventory's m_36057_.
                    if (!flag1 && !player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                        if (itemstack.m_41619_()) {
                            player.m_150109_().m_36057_(itemstack);
                        }
                    }

                    // Counted once for every shot that passed the 0.1 power check.
                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                }
            }
        }
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack materialItem) {
        // Items.f_42416_ is accepted on top of whatever super accepts, the same item as the Tier
        // ingredient of the AncientSecondRounder weapons.
        if(materialItem.m_150930_(Items.f_42416_))
            return true;

        return super.m_6832_(stack, materialItem);
    }

    @Override
    public int m_6615_() {
        return 17;
    }
}
