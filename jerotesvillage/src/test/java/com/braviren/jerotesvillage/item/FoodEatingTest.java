/*
 * Starts a player eating a stack of three on a ServerLevel and ticks until eating stops or 40
 * ticks pass. It then checks the food level and the count left.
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

/** A hungry player eating cooked rambler meat to the end gains its 10 nutrition; one is eaten. */
class FoodEatingTest {
    @Test
    void cookedRamblerMeatFeedsAHungryPlayer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // Food level starts at 6, so the meat's 10 must bring it to 16.
        player.m_36324_().m_38705_(6);
        // A stack of 3 shows that exactly one is eaten, leaving 2.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.COOKED_RAMBLER_MEAT.get(), 3));
        ItemStack meat = player.m_21120_(InteractionHand.MAIN_HAND);

        meat.m_41682_(level, player, InteractionHand.MAIN_HAND);
        // There is no release call afterwards, so the asserts hold only if eating ends on its own
        // within these 40 ticks.
        for (int i = 0; i < 40 && player.m_6117_(); i++) {
            level.tickEntities();
        }

        assertEquals(16, player.m_36324_().m_38702_());
        assertEquals(2, meat.m_41613_());
    }
}
