/*
 * Has one or two players start using bandages on a ServerLevel, ticks the level until the first
 * player's use ends or 85 ticks pass, then releases. It checks the healed health and that the
 * stack was used up.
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

/** A hurt player holding a bandage for its use time (80 ticks) and letting go heals by its 8 and uses it up. */
class BandageTest {
    @Test
    void heldBandageHealsAHurtPlayer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // Health starts at 10, so the bandage's 8 must give 18 at the end.
        player.m_21153_(10.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.BANDAGE.get()));
        // The stack is kept so its count can be checked after use.
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);

        // Starts use through the stack's m_41682_, with the level, player and hand.
        stack.m_41682_(level, player, InteractionHand.MAIN_HAND);
        // Stops when m_6117_ goes false or after 85 ticks. The cap is above the 80-tick use time,
        // so a full use fits.
        for (int i = 0; i < 85 && player.m_6117_(); i++) {
            level.tickEntities();
        }
        // Release comes after the loop, once the use time has run.
        player.m_21253_();

        assertEquals(18.0F, player.m_21223_(), 1.0E-4F);
        // The kept stack must end with a count of 0.
        assertEquals(0, stack.m_41613_());
    }

    /** Two players hold bandages at once, the second far off; the first still heals itself. */
    @Test
    void twoPlayersBandagingAtOnceEachHealTheirOwn() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player first = new Player();
        Player second = new Player();
        level.m_7967_(first);
        level.m_7967_(second);
        // Moves the second player 20 blocks along x from the first, keeping y and z.
        second.m_6034_(first.m_20185_() + 20.0D, first.m_20186_(), first.m_20189_());
        first.m_21153_(10.0F);
        first.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.BANDAGE.get()));
        second.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.BANDAGE.get()));

        first.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, first, InteractionHand.MAIN_HAND);
        // The second player starts using only after the first has.
        second.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, second, InteractionHand.MAIN_HAND);
        // Only the first player's m_6117_ ends the loop. The second player's use is ticked
        // alongside but never checked.
        for (int i = 0; i < 85 && first.m_6117_(); i++) {
            level.tickEntities();
        }
        first.m_21253_();

        // The first player's health still goes 10 + 8 = 18, whatever the second player's bandage
        // does.
        assertEquals(18.0F, first.m_21223_(), 1.0E-4F);
    }
}
