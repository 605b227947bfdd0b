package com.braviren.jerotesvillage.item.tool;

import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.BaseThrowingBallEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A ball thrown by hand (or shot from a sling, see ItemToolBaseThrowingBallGlove). Using it throws
 * the entity made by throwingBall along the thrower's look, carrying this item; the ball bounces
 * back from what it hits up to maxBackCount times, deals baseDamage plus speedDamage scaled by its
 * speed, and the thrower waits a short cooldown.
 */
public class ItemToolBaseThrowingBall extends Item {
    /**
     * How many times a ball bounces back; copied onto each thrown ball.
     */
    private final int maxBackCount;
    private final float baseDamage;
    private final float speedDamage;

    public ItemToolBaseThrowingBall(Item.Properties properties, int maxBackCount, float baseDamage, float speedDamage) {
        super(properties);
        this.maxBackCount = maxBackCount;
        this.baseDamage = baseDamage;
        this.speedDamage = speedDamage;
    }

    public int getMaxBackCount() {
        return this.maxBackCount;
    }

    public float getBaseDamage() {
        return this.baseDamage;
    }

    public float getSpeedDamage() {
        return this.speedDamage;
    }

    /** The thrown entity of this ball; each ball makes its own. */
    @Nullable
    public BaseThrowingBallEntity throwingBall(Level level, LivingEntity livingEntity) {
        return null;
    }

    /** Effects given to a holder every tick it holds the ball (none for a plain ball). */
    public void addEffects(LivingEntity livingEntity) {
    }

    /**
     * Throws one ball of the stack from the thrower with the given power (1 by hand, the sling's
     * power from a sling). Returns the ball put into the level, or null on the client.
     */
    @Nullable
    public BaseThrowingBallEntity throwBall(Level level, LivingEntity thrower, ItemStack stack, float power) {
        // Returns null on the client, so callers shrink the stack only on the server.
        if (level.f_46443_) {
            return null;
        }
        BaseThrowingBallEntity ball = this.throwingBall(level, thrower);
        if (ball == null) {
            return null;
        }
        // The ball carries its own one-count stack made from the held stack, whatever that stack's
        // size.
        ItemStack one = stack.m_41777_();
        one.m_41764_(1);
        ball.m_37446_(one);
        ball.baseDamage = this.baseDamage;
        ball.speedDamage = this.speedDamage;
        ball.addMaxBackCount = this.maxBackCount;
        // Speed is 1.5 times the power, e.g. a sling of power 2 throws at 3.0, with inaccuracy 1.
        ball.m_37251_(thrower, thrower.m_146909_(), thrower.m_146908_(), 0.0F, 1.5F * power, 1.0F);
        level.m_7967_(ball);
        return ball;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A ball is used up only when one was actually thrown, and never in creative.
        if (this.throwBall(level, player, stack, 1.0F) != null && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // The 10-tick cooldown applies even when nothing was thrown.
        player.m_36335_().m_41524_(this, 10);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // The tooltip shows baseDamage only; speedDamage is not listed.
        list.add(Component.m_237110_("item.braviren.arrow", Float.valueOf(this.baseDamage)).m_130940_(ChatFormatting.YELLOW));
    }
}
