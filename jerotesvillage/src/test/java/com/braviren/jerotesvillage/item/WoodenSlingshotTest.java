/*
 * Puts a wooden slingshot in the main hand and five vine throwing balls in the off hand, uses the
 * slingshot once, then checks the one ball entity made, its base damage and what is left in the
 * off hand.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Shoot.ThrowingBall.VineThrowingBallEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A wooden slingshot shoots the throwing ball held in the other hand: one vine ball leaves the
 * off hand as a vine ball entity carrying the ball's damage.
 */
class WoodenSlingshotTest {
    @Test
    void shootsTheBallInTheOtherHand() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        ItemStack sling = new ItemStack(BravirenVillageItems.WOODEN_SLINGSHOT.get());
        // Five balls, so that after the shot a count of 4 shows a single ball was taken from this
        // stack.
        ItemStack balls = new ItemStack(BravirenVillageItems.VINE_THROWING_BALL.get(), 5);
        player.m_21008_(InteractionHand.MAIN_HAND, sling);
        player.m_21008_(InteractionHand.OFF_HAND, balls);

        BravirenVillageItems.WOODEN_SLINGSHOT.get().m_7203_(level, player, InteractionHand.MAIN_HAND);

        List<VineThrowingBallEntity> shot = level.entities().stream().filter(e -> e instanceof VineThrowingBallEntity).map(e -> (VineThrowingBallEntity) e).toList();
        assertEquals(1, shot.size());
        // The expected 3.0 is the damage on the shot entity, compared within 1.0E-6 because it is
        // a double.
        assertEquals(3.0D, shot.get(0).baseDamage, 1.0E-6D);
        // balls is the same stack object placed in the off hand, so its count shows what the shot
        // took.
        assertEquals(4, balls.m_41613_());
    }
}
