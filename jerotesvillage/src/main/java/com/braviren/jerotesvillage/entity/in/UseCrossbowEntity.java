package com.braviren.jerotesvillage.entity.in;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

/** A mob that shoots with a crossbow. */
public interface UseCrossbowEntity {
    /** Whether it is loading its crossbow now (the model poses the arms for charging). */
    default boolean isChargingCrossbow() { return false; }
    /** Whether it may shoot its crossbow now. */
    default boolean canUseCrossbow() { return true; }

    /**
     * Shoots the crossbow it holds (the main hand's, else the offhand's) at the given speed, with
     * a spread that narrows as the difficulty rises (14 - 4 per difficulty step), then tells a
     * crossbow mob that it shot.
     */
    default void useCrossbowShoot(LivingEntity shooter, float velocity) {
        // The main hand is used when it holds a crossbow, otherwise the offhand. The stack in that
        // hand is checked again below.
        InteractionHand hand = shooter.m_21205_().m_41720_() instanceof CrossbowItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        ItemStack crossbow = shooter.m_21120_(hand);
        if (crossbow.m_41720_() instanceof CrossbowItem) {
            // The difficulty id 3 gives a spread of 14 - 12 = 2, and id 0 gives 14.
            CrossbowItem.m_40887_(shooter.m_9236_(), shooter, hand, crossbow, velocity, (float) (14 - shooter.m_9236_().m_46791_().m_19028_() * 4));
            if (shooter instanceof CrossbowAttackMob crossbowMob) {
                // m_5847_ is reached only after a shot with a crossbow in hand.
                crossbowMob.m_5847_();
            }
        }
    }
}
