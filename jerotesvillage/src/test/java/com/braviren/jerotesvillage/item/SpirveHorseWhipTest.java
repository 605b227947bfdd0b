/*
 * Sets a spirve horsewhip two points short of its maximum damage, starts using it and ticks the
 * level 25 times. It then releases with m_21253_ and checks that the stack still holds one item.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A whip two points from breaking is not swung, so its 2-point cost on release cannot break it. */
class SpirveHorseWhipTest {
    @Test
    void aWhipTwoPointsFromBreakingIsKept() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        ItemStack whip = new ItemStack(BravirenVillageItems.SPIRVE_HORSEWHIP.get());
        // m_41776_() - 2 leaves two points. For example, with a maximum of 100 the damage value is
        // set to 98.
        whip.m_41721_(whip.m_41776_() - 2);
        player.m_21008_(InteractionHand.MAIN_HAND, whip);

        whip.m_41682_(level, player, InteractionHand.MAIN_HAND);
        // The whip is held for 25 ticks before the release.
        for (int i = 0; i < 25; i++) {
            level.tickEntities();
        }
        player.m_21253_();

        // A count of 1 means the whip is still in the stack after the release.
        assertEquals(1, whip.m_41613_());
    }
}
