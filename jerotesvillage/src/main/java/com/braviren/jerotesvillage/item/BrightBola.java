/*
 * Throwable bola item, stacking to 16, that can be thrown in two ways. A player holds use in the
 * spear pose and releases after at least 10 ticks. The server then spawns an aimed
 * BrightBolaEntity and plays a sound, and one item is taken from the stack unless the player's
 * f_35937_ ability is set. Other throwers go through BravirenItemThrowUse, whose two methods
 * supply a new entity and a speed of 1.5F.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.BravirenItemThrowUse;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.BrightBolaEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BrightBola extends Item implements BravirenItemThrowUse {
    public BrightBola() {
        super(new Properties().m_41487_(16).m_41497_(Rarity.COMMON));
    }
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public boolean isBravirenThrow() {
        return true;
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        // Only players throw by release; other entities use useBravirenThrowShoot.
        if (!(livingEntity instanceof Player player)) {
            return;
        }
        // The value counts held ticks. timeLeft 71995 gives 5, too short to throw; 71985 gives 15,
        // so the bola is thrown.
        int i = this.m_8105_(stack) - timeLeft;
        if (i < 10) {
            return;
        }
        if (!level.f_46443_ ) {
            BrightBolaEntity thrownSpear = new BrightBolaEntity(level, player, stack);
            // The last three arguments are 0.0F, 1.5F and 1.0F; the 1.5F matches
            // useBravirenThrowShootSpeed, so both paths use the same speed.
            thrownSpear.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            // When f_35937_ is set, pickup becomes CREATIVE_ONLY and the stack is not shrunk
            // below, so the throw costs nothing.
            if (player.m_150110_().f_35937_) {
                thrownSpear.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }

            level.m_7967_(thrownSpear);
            level.m_6269_((Player)null, thrownSpear, SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0F, 1.0F);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }

        // The stat is counted on both sides for any release of 10 or more ticks.
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    @Override
    public Projectile useBravirenThrowShoot(LivingEntity livingEntity, InteractionHand usedHand) {
        // An entity is returned only on the server and only when the used hand holds a BrightBola;
        // otherwise the result is null. The entity is not aimed or added to the level here, and
        // the stack is not shrunk.
        if (livingEntity.m_21120_(usedHand).m_41720_() instanceof BrightBola brightBola) {
            if (!livingEntity.m_9236_().m_5776_()) {
                return new BrightBolaEntity(livingEntity.m_9236_(), livingEntity,livingEntity.m_21120_(usedHand));
            }
        }
        return null;
    }
    /**
     * Every path returns 1.5F, so the checks do not change the result.
     */
    public float useBravirenThrowShootSpeed(LivingEntity livingEntity, InteractionHand usedHand) {
        if (livingEntity.m_21120_(usedHand).m_41720_() instanceof BrightBola brightBola) {
            if (!livingEntity.m_9236_().m_5776_()) {
                return 1.5F;
            }
        }
        return 1.5F;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The use starts for whatever stack is in hand. m_19092_ receives level.m_5776_() as its
        // second argument.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }
    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The key is m_5524_() with ".desc" appended, matching the other items here.
     */
    public MutableComponent getDisplayName() {
        return net.minecraft.network.chat.Component.m_237115_(m_5524_() + ".desc");
    }
}
