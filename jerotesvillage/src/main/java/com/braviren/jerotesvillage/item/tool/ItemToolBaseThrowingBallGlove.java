package com.braviren.jerotesvillage.item.tool;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A sling for throwing balls: using it shoots the ball held in the other hand with this sling's
 * power, uses up the ball (not in creative) and wears the sling
 * by one.
 */
public class ItemToolBaseThrowingBallGlove extends Item {
    private final float power;

    public ItemToolBaseThrowingBallGlove(Item.Properties properties, float power) {
        super(properties);
        this.power = power;
    }

    public float getPower() {
        return this.power;
    }

    /** The ball stack in the player's other hand, or an empty stack. */
    public static ItemStack findBall(Player player, InteractionHand slingHand) {
        // The ball is looked for in the hand not holding the sling.
        ItemStack other = player.m_21120_(slingHand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        // Any item that is not a ball gives the empty stack.
        return other.m_41720_() instanceof ItemToolBaseThrowingBall ? other : ItemStack.f_41583_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack sling = player.m_21120_(hand);
        ItemStack ball = findBall(player, hand);
        // With no ball the use fails and no cooldown is set.
        if (ball.m_41619_()) {
            return InteractionResultHolder.m_19100_(sling);
        }
        // findBall returns only ball stacks or the empty stack, so this cast holds.
        ItemToolBaseThrowingBall ballItem = (ItemToolBaseThrowingBall) ball.m_41720_();
        // Ball loss and sling wear happen only when a ball left, so never on the client.
        if (ballItem.throwBall(level, player, ball, this.power) != null) {
            if (!player.m_150110_().f_35937_) {
                ball.m_41774_(1);
            }
            // The sling loses 1 durability per shot, in creative too.
            sling.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        // The cooldown goes on the sling only; the ball item can still be thrown by hand.
        player.m_36335_().m_41524_(this, 10);
        return InteractionResultHolder.m_19092_(sling, level.f_46443_);
    }
}
