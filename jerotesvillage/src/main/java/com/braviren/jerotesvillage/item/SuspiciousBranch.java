/*
 * Item that reports nearby brushable blocks when used. On the server it scans a cube reaching 32
 * blocks past the player's bounding box and counts every block that is a BrushableBlock. It then
 * sends the player a light purple message with that count, plus the nearest one's distance when it
 * is within 32. Each use plays a sound and, outside creative mode, puts the item on a 120-tick
 * cooldown.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SuspiciousBranch extends Item {
    public SuspiciousBranch() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(512));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.TOOT_HORN;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // The scan and the message run only on the server, while the sound and cooldown below run
        // on both sides.
        if (level instanceof ServerLevel serverLevel) {
            // Starts at 640, far above any distance inside the box, so the first brushable block
            // found always replaces it.
            double nearestDistanceSPython = 32 * 20.0;
            int nearSuspiciousGravel = 0;
            double aabbRadius = 32.0D;
            AABB aabb = player.m_20191_().m_82400_(aabbRadius);

            // Visits every block position between the floored corners of the inflated box, both
            // ends included, which is roughly 65 positions along each axis.
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockState = serverLevel.m_8055_(blockPos);
                boolean flag1 = blockState.m_60734_() instanceof BrushableBlock;

                if (flag1) {
                    nearSuspiciousGravel++;
                    Vec3 pos = blockPos.m_252807_();
                    // Distance runs from the block's center to the player's eye position. The
                    // stored value is truncated to a whole number, so 5.7 is kept as 5.0.
                    if (pos.m_82554_(player.m_146892_()) < nearestDistanceSPython) {
                        nearestDistanceSPython = (int) pos.m_82554_(player.m_146892_());
                    }
                }
            }
            // When nothing is found the value stays at 640, and blocks in the box's corners can
            // lie beyond 32, so both cases give the count-only message. Otherwise the truncated
            // nearest distance is appended as a second translated part.
            if (nearestDistanceSPython > aabbRadius) {
                player.m_213846_(Component.m_237110_("message.jerotesvillage.suspicious_branch_get", aabbRadius, nearSuspiciousGravel).m_130940_(ChatFormatting.LIGHT_PURPLE));
            } else {
                player.m_213846_(Component.m_237110_("message.jerotesvillage.suspicious_branch_get", aabbRadius, nearSuspiciousGravel).m_7220_(Component.m_237110_("message.jerotesvillage.suspicious_branch_get_has", nearestDistanceSPython)).m_130940_(ChatFormatting.LIGHT_PURPLE));
            }
        }

        // Played on every use, on either side, at the player's feet position.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), BravirenVillageSounds.TELEPORT, SoundSource.NEUTRAL, 1.0F, 1.0F);
        // Players with the instant-build ability of creative mode skip the 120-tick cooldown.
        if (!player.m_150110_().f_35937_) {
            player.m_36335_().m_41524_(this, 120);
        }

        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        // Appends one gray line under the default tooltip, using the translation key formed from
        // the description id plus ".desc".
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
