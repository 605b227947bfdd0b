/*
 * Right-clicking pulls back the user's own arrows from around them. The item has 512 durability,
 * and each arrow costs one point. A sound always plays afterwards, and a 120-tick cooldown is set
 * unless the player's f_35937_ ability flag is set. The effect is immediate; the long use duration
 * and horn animation are declared but the click never starts a hold.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CollectingArrowsBall extends Item {
    public CollectingArrowsBall() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(512));
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        // Scans arrows inside the player's bounding box grown by 32 on each axis, then filters
        // each one in turn.
        for(AbstractArrow arrow : level.m_45976_(AbstractArrow.class, playerIn.m_20191_().m_82377_(32, 32, 32))) {
            if (arrow == null) {
                continue;
            }
            if (arrow.m_20270_(playerIn) > 64) {
                continue;
            }
            // Arrows whose owner is not a player, or is a different player, are skipped, so only
            // the user's own shots are collected.
            if (!(arrow.m_19749_() instanceof Player owner)) {
                continue;
            }
            if (owner != playerIn) {
                continue;
            }
            // Each remaining arrow gets the user passed to its m_6123_ contact handler, once per
            // arrow found.
            arrow.m_6123_(playerIn);
            // Durability drops by 1 per arrow, so 10 arrows cost 10 points; the callback runs when
            // the stack breaks, with the used hand.
            if (!playerIn.m_150110_().f_35937_) {
                itemstack.m_41622_(1, playerIn, (e) -> {
                    e.m_21190_(playerIn.m_7655_());
                });
            }
        }
        // The sound plays even when no arrow matched and no durability was spent.
        level.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), BravirenVillageSounds.TELEPORT, SoundSource.NEUTRAL, 1.0F, 1.0F);
        if (!playerIn.m_150110_().f_35937_) {
            playerIn.m_36335_().m_41524_(this, 120);
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
