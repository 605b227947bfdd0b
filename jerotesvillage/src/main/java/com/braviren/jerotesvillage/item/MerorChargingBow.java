/*
 * Implements a charging bow whose release picks the projectile by how long it was drawn. Below 60
 * ticks it fires the ammo's own arrow. From 60 up it fires one of five meror arrow entities, one
 * for each 40-tick band, with the last band open-ended. m_5551_ performs the whole shot: ammo
 * lookup, Forge's arrow-loose event, power from m_40661_, enchantment adjustments, spawning,
 * sound, ammo use and the stat. customBaseShootArrow supplies a first-band meror arrow to the
 * ItemToolBaseBow base.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBow;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowIEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowIIEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowIIIEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowIVEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowVEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class MerorChargingBow extends ItemToolBaseBow {

    public MerorChargingBow() {
        // The properties receive 1 and 8800. The override below fixes this item's m_6473_ at 28.
        super(new Item.Properties().m_41487_(1).m_41503_(8800).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public int m_6473_() {
        return 28;
    }

    public boolean useBaseShootArrow() {
        return true;
    }

    @Override
    public AbstractArrow customBaseShootArrow(LivingEntity livingEntity, ItemStack itemStack) {
        // Builds a MerorChargingBowArrowIEntity in the shooter's own level.
        return new MerorChargingBowArrowIEntity( livingEntity.m_9236_(), livingEntity, itemStack);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int useDuration) {
        if (livingEntity instanceof Player) {
            Player player = (Player) livingEntity;
            // flag holds when m_150110_().f_35937_ is set or Enchantments.f_44952_ is on the bow.
            // The shot then proceeds even when m_6298_ finds no ammo.
            boolean flag = (player.m_150110_().f_35937_ || EnchantmentHelper.m_44843_( Enchantments.f_44952_, itemStack) > 0);
            ItemStack ammo = player.m_6298_(itemStack);

            // charge is m_8105_ minus the remaining count, so it equals the ticks drawn. Forge's
            // onArrowLoose may change it, and a negative result cancels the shot.
            int charge = m_8105_(itemStack) - useDuration;
            charge = ForgeEventFactory.onArrowLoose(itemStack, level, player, charge, !ammo.m_41619_() || flag);
            if (charge < 0) return;

            if (!ammo.m_41619_() || flag) {
                // With no ammo but flag set, a new Items.f_42412_ stack is used as the ammo.
                if (ammo.m_41619_()) {
                    ammo = new ItemStack(Items.f_42412_);
                }

                // f is m_40661_ of charge. Below 0.1 the method ends with no arrow, sound or stat.
                float f = m_40661_(charge);
                if (!(f < 0.1D)) {
                    // creative is also true when the ammo's ArrowItem reports isInfinite for this
                    // bow and player.
                    boolean creative = player.m_150110_().f_35937_ || (ammo.m_41720_() instanceof ArrowItem && ((ArrowItem)ammo.m_41720_()).isInfinite(ammo, itemStack, player));
                    // Arrows are built and spawned only when f_46443_ is false. The sound, ammo
                    // use and stat below run on both sides.
                    if (!level.f_46443_) {
                        AbstractArrow abstractarrowentity;
                        // The bands by charge are: under 60, the ammo's arrow via m_6394_ and
                        // customArrow; 60-99, I; 100-139, II; 140-179, III; 180-219, IV; 220 and
                        // up, V. For example, charge 150 selects MerorChargingBowArrowIIIEntity.
                        if (charge < 60) {
                            ArrowItem arrowitem = ((ArrowItem) ((ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_)));
                            abstractarrowentity = arrowitem.m_6394_(level, ammo, player);
                            abstractarrowentity = this.customArrow( abstractarrowentity);
                        }
                        else if (charge < 100) {
                            abstractarrowentity = new MerorChargingBowArrowIEntity( level, player, ammo);
                            // The speed argument is f * 1.5 * 3.0, so a full draw with f = 1 gives
                            // 4.5, with 1.0 as the last argument.
                            abstractarrowentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.5F * 3.0F, 1.0F);
                        }
                        else if (charge < 140) {
                            abstractarrowentity = new MerorChargingBowArrowIIEntity( level, player, ammo);
                            abstractarrowentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.5F * 3.0F, 1.0F);
                        }
                        else if (charge < 180) {
                            abstractarrowentity = new MerorChargingBowArrowIIIEntity( level, player, ammo);
                            abstractarrowentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.5F * 3.0F, 1.0F);
                        }
                        else if (charge < 220) {
                            abstractarrowentity = new MerorChargingBowArrowIVEntity( level, player, ammo);
                            abstractarrowentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.5F * 3.0F, 1.0F);
                        }
                        else {
                            abstractarrowentity = new MerorChargingBowArrowVEntity( level, player, ammo);
                            abstractarrowentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.5F * 3.0F, 1.0F);
                        }
                        // This call applies to whichever arrow was chosen, including the under-60
                        // arrow, which gets no m_37251_ in its own branch.
                        abstractarrowentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, f * 1.5F * 3.0F, 1.0F);

                        // Only an f of exactly 1.0 gets m_36762_(true).
                        if (f == 1.0F) {
                            abstractarrowentity.m_36762_(true);
                        }

                        // With Enchantments.f_44988_ at level k, the value read by m_36789_ is
                        // raised by 0.5k + 0.5; level 3 adds 2.0.
                        int k = EnchantmentHelper.m_44843_(Enchantments.f_44988_, itemStack);
                        if (k > 0) {
                            abstractarrowentity.m_36781_(abstractarrowentity.m_36789_() + (double)k * 0.5D + 0.5D);
                        }

                        // The f_44989_ level goes straight to m_36735_, and any f_44990_ level
                        // sets m_20254_(100).
                        int l = EnchantmentHelper.m_44843_(Enchantments.f_44989_, itemStack);
                        if (l > 0) {
                            abstractarrowentity.m_36735_(l);
                        }

                        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, itemStack) > 0) {
                            abstractarrowentity.m_20254_(100);
                        }

                        // Each shot costs 1 durability, with the callback calling m_21190_ for the
                        // player's m_7655_ hand.
                        itemStack.m_41622_( 1, player, e -> {
                            e.m_21190_(player.m_7655_());
                        });
                        // Pickup becomes CREATIVE_ONLY for creative-style shots. Any charge of 60
                        // or more then overrides that with DISALLOWED before spawning.
                        if (creative || (player.m_150110_().f_35937_ && (ammo.m_41720_() instanceof ArrowItem))) {
                            abstractarrowentity.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        }

                        if (charge >= 60) {
                            abstractarrowentity.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                        }

                        level.m_7967_(abstractarrowentity);
                    }

                    // Pitch rises with draw power: 1 divided by (random * 0.4 + 1.2), plus f *
                    // 0.5.
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + f * 0.5F);
                    // Ammo is used only for shots under 60 charge outside creative, so meror shots
                    // use none. An emptied stack is passed to m_150109_().m_36057_.
                    if (!creative && !player.m_150110_().f_35937_ && charge < 60) {
                        ammo.m_41774_(1);
                        if (ammo.m_41619_()) {
                            player.m_150109_().m_36057_(ammo);
                        }
                    }

                    player.m_36246_(Stats.f_12982_.m_12902_(this));

                }
            }
        }
    }

    @Override
    public boolean m_6832_(ItemStack ammo, ItemStack repair) {
        // The refined meror ingot is accepted for repair; other stacks fall back to the superclass
        // check.
        return repair.m_150930_( BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()) || super.m_6832_(ammo, repair);
    }

    public int m_6615_() {
        // Returns a fixed 30.
        return 30;
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // Two grey lines from the desc_0 and desc_1 keys follow the superclass lines.
        list.add( getDisplayName_0().m_130940_( ChatFormatting.GRAY));
        list.add( getDisplayName_1().m_130940_( ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_( this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_( this.m_5524_() + ".desc_1");
    }
}
