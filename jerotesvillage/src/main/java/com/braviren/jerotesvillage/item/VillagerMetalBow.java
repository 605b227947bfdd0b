/*
 * Defines a bow item on ItemToolBaseBow that fires a CarvedVillagerSpectralArrowEntity through
 * customBaseShootArrow and also overrides m_5551_ with its own release logic. That method works
 * out a power value from how long the bow was held. It then checks for ammo or an exemption, and
 * on the server it builds, tunes and spawns the arrow. On both sides it plays a sound, uses up
 * ammo and records a stat.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.CarvedVillagerSpectralArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class VillagerMetalBow extends ItemToolBaseBow {

    public VillagerMetalBow() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(1250));
    }

    public int m_6473_() {
        return 17;
    }

    public boolean useBaseShootArrow() {
        return true;
    }

    public AbstractArrow customBaseShootArrow(LivingEntity shooter,ItemStack stack) {
        return new CarvedVillagerSpectralArrowEntity(shooter.m_9236_(),shooter,stack);
    }

    /**
     * Acts only for players; any other LivingEntity gets no shot from this method.
     */
    public void m_5551_(ItemStack stack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {

        if (pEntityLiving instanceof Player player) {
            // flag is true when the player's m_150110_().f_35937_ is set or the stack has
            // enchantment f_44952_; it lets the shot proceed with no ammo in hand.
            boolean flag = player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, stack) > 0;
            // itemstack is the ammo the player supplies for this bow and may be empty.
            ItemStack itemstack = player.m_6298_(stack);
            // The hold time is m_8105_ minus the remaining time; for example, 100 minus 80 gives i
            // = 20.
            int i = this.m_8105_(stack) - pTimeLeft;
            // The Forge hook may change the hold time, and a negative result cancels the shot at
            // the next check.
            i = ForgeEventFactory.onArrowLoose(stack, pLevel, player, i, !itemstack.m_41619_() || flag);
            if (i >= 0) {
                if (!itemstack.m_41619_() || flag) {
                    // With no ammo but flag set, a fresh stack of Items.f_42412_ stands in, so the
                    // later code always has an ammo stack to read.
                    if (itemstack.m_41619_()) {
                        itemstack = new ItemStack(Items.f_42412_);
                    }

                    // m_40661_ turns the hold time into the power value f, and anything under 0.1
                    // ends the release with no arrow, sound, durability loss or stat.
                    float f = m_40661_(i);
                    if (!((double)f < 0.1D)) {
                        // flag1 marks shots that cost no ammo: either f_35937_ is set, or the ammo
                        // is an ArrowItem whose isInfinite accepts this bow and player.
                        boolean flag1 = player.m_150110_().f_35937_ || itemstack.m_41720_() instanceof net.minecraft.world.item.ArrowItem && ((net.minecraft.world.item.ArrowItem)itemstack.m_41720_()).isInfinite(itemstack, stack, player);
                        // The arrow entity is only created and spawned when pLevel.f_46443_ is
                        // false.
                        if (!pLevel.f_46443_) {
                            // Non-ArrowItem ammo is replaced by Items.f_42412_ for building the
                            // arrow, so the cast holds for any ammo.
                            ArrowItem arrowitem = (net.minecraft.world.item.ArrowItem)(itemstack.m_41720_() instanceof net.minecraft.world.item.ArrowItem ? itemstack.m_41720_() : Items.f_42412_);
                            AbstractArrow abstractarrow = arrowitem.m_6394_(pLevel, itemstack, player);
                            // The arrow made by the ammo item passes through customArrow, which
                            // may return a different arrow that replaces it.
                            abstractarrow = customArrow(abstractarrow);
                            // Launch speed scales with power: f = 1.0 gives 1.0 * 1.2 * 3 = 3.6,
                            // and f = 0.5 gives 1.8.
                            abstractarrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.2F * 3F, 1.0F);
                            // Only an exact power of 1.0 calls m_36762_(true).
                            if (f == 1.0F) {
                                abstractarrow.m_36762_(true);
                            }

                            int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
                            if (j > 0) {
                                // Each level j of f_44988_ adds 0.5 plus a flat 0.5 to m_36789_;
                                // for example, j = 2 adds 1.5.
                                abstractarrow.m_36781_(abstractarrow.m_36789_() + (double)j * 0.5D + 0.5D);
                            }

                            int k = EnchantmentHelper.m_44843_(Enchantments.f_44989_, stack);
                            if (k > 0) {
                                // The level k of f_44989_ is passed on unchanged.
                                abstractarrow.m_36735_(k);
                            }

                            if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, stack) > 0) {
                                // Any level of f_44990_ gives the same value, 100.
                                abstractarrow.m_20254_(100);
                            }

                            // The bow takes 1 damage from m_41622_, and the callback calls
                            // m_21190_ on the owner with the player's m_7655_() hand.
                            stack.m_41622_(1, player, (owner) -> {
                                owner.m_21190_(player.m_7655_());
                            });
                            // Free shots, or f_35937_ with real ArrowItem ammo, leave the arrow's
                            // pickup set to CREATIVE_ONLY.
                            if (flag1 || player.m_150110_().f_35937_ && (itemstack.m_41720_() instanceof net.minecraft.world.item.ArrowItem)) {
                                abstractarrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                            }

                            pLevel.m_7967_(abstractarrow);
                        }

                        // The pitch rises with power, so a full-power shot sounds 0.5 higher than
                        // a zero-power one with the same random roll.
                        pLevel.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                        // One ammo item is used only when the shot was neither free nor made under
                        // f_35937_, and an emptied stack is passed to m_36057_ on the inventory.
                        if (!flag1 && !player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                            if (itemstack.m_41619_()) {
                                player.m_150109_().m_36057_(itemstack);
                            }
                        }

                        // The use stat for this item is counted once per release that passed the
                        // power check.
                        player.m_36246_(Stats.f_12982_.m_12902_(this));
                    }
                }
            }
        }
    }

    /**
     * Accepts the villager metal ingot as the repairing stack and otherwise defers to the parent.
     */
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        return pRepair.m_150930_(BravirenVillageItems.VILLAGER_METAL_INGOT.get()) || super.m_6832_(pToRepair, pRepair);
    }


    public int m_6615_() {
        return 18;
    }
}
