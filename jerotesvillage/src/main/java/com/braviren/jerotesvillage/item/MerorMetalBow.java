/*
 * Implements a bow whose release handler, m_5551_, finds ammo with m_6298_ and turns the elapsed
 * use ticks into a power value through Forge's onArrowLoose and m_40661_. On the server side it
 * then builds the arrow and tunes it from this bow's enchantments. It then plays a sound and
 * spends ammo unless an exemption applies. It also records a stat. Repairs accept the plain Meror
 * ingot.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseBow;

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

public class MerorMetalBow extends ItemToolBaseBow {
    public MerorMetalBow() {
        super(new Properties().m_41487_(1).m_41503_(2800).m_41486_().m_41497_(Rarity.RARE));
    }

    @Override
    public int m_6473_() {
        return 24;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player pPlayer) {
            // flag lets a shot proceed with no ammo, either because the player's f_35937_ is set
            // or because the bow has f_44952_.
            boolean flag = pPlayer.m_150110_().f_35937_ || EnchantmentHelper.m_44843_(Enchantments.f_44952_, pStack) > 0;
            ItemStack itemstack = pPlayer.m_6298_(pStack);
            int i = this.m_8105_(pStack) - pTimeLeft;
            // Forge may change the charge here; a negative result cancels the shot with nothing
            // spent.
            i = ForgeEventFactory.onArrowLoose(pStack, pLevel, pPlayer, i, !itemstack.m_41619_() || flag);
            if (i < 0) return;

            if (!itemstack.m_41619_() || flag) {
                if (itemstack.m_41619_()) {
                    // With no ammo but flag set, a new Items.f_42412_ stack is created so the code
                    // below has an item to build from.
                    itemstack = new ItemStack(Items.f_42412_);
                }

                float f = m_40661_(i);
                // A power below 0.1 ends the method here, with no arrow, sound, ammo use or stat.
                if (!(f < 0.1D)) {
                    // flag1 marks shots that spend no ammo: those where f_35937_ is set, or where
                    // an ArrowItem's isInfinite returns true.
                    boolean flag1 = pPlayer.m_150110_().f_35937_ || (itemstack.m_41720_() instanceof ArrowItem && ((ArrowItem)itemstack.m_41720_()).isInfinite(itemstack, pStack, pPlayer));
                    if (!pLevel.f_46443_) {
                        ArrowItem arrowitem = (ArrowItem)(itemstack.m_41720_() instanceof ArrowItem ? itemstack.m_41720_() : Items.f_42412_);
                        AbstractArrow abstractarrow = arrowitem.m_6394_(pLevel, itemstack, pPlayer);
                        abstractarrow = customArrow(abstractarrow);
                        // The launch value is f × 4.2, so full power gives 4.2 and half power
                        // gives 2.1.
                        abstractarrow.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, f * 1.4F * 3.0F, 1.0F);
                        if (f == 1.0F) {
                            abstractarrow.m_36762_(true);
                        }

                        int j = EnchantmentHelper.m_44843_(Enchantments.f_44988_, pStack);
                        // Adds j × 0.5 + 0.5 to the current m_36789_() value; at level 2 that is
                        // +1.5.
                        if (j > 0) abstractarrow.m_36781_(abstractarrow.m_36789_() + (double)j * 0.5D + 0.5D);

                        int k = EnchantmentHelper.m_44843_(Enchantments.f_44989_, pStack);
                        if (k > 0) abstractarrow.m_36735_(k);

                        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, pStack) > 0) abstractarrow.m_20254_(100);

                        // Each arrow spawned on the server costs the bow one point, and the
                        // callback passes the player's m_7655_() to m_21190_.
                        pStack.m_41622_(1, pPlayer, player -> player.m_21190_(pPlayer.m_7655_()));
                        if (flag1 || pPlayer.m_150110_().f_35937_ && (itemstack.m_41720_() instanceof ArrowItem)) abstractarrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;

                        pLevel.m_7967_(abstractarrow);
                    }

                    // The pitch is 1 / (r × 0.4 + 1.2) + f × 0.5, with r from m_188501_(). For r =
                    // 0 and f = 1 that comes to about 1.33.
                    pLevel.m_6263_((Player)null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                    if (!flag1 && !pPlayer.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                        // An ammo stack that is used up is passed to m_36057_ on the inventory.
                        if (itemstack.m_41619_()) pPlayer.m_150109_().m_36057_(itemstack);
                    }

                    pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
                }
            }
        }
    }

    @Override
    public boolean m_6832_(ItemStack pStack1, ItemStack pStack2) {
        return pStack2.m_150930_(BravirenVillageItems.MEROR_METAL_INGOT.get()) || super.m_6832_(pStack1, pStack2);
    }

    @Override
    public int m_6615_() {
        return 25;
    }

}
