/*
 * Calls the glaive's m_7203_ on a server level and checks the number written to the player's
 * persistent data under the flurry key.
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

/** Using the glaive of the serpent dominater starts its flurry: the strike counter ItemEvent runs down. */
class GlaiveofSerpentDominaterTest {
    @Test
    void useStartsTheFlurry() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        GlaiveofSerpentDominater glaive = BravirenVillageItems.GLAIVE_OF_SERPENT_DOMINATER.get();
        // The glaive is put in the main hand before the call, matching the hand passed to m_7203_.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(glaive));

        // Called on the Item itself, not through the stack.
        glaive.m_7203_(level, player, InteractionHand.MAIN_HAND);

        // The key is read as a double, and the counter must start at 7.
        assertEquals(7.0D, player.getPersistentData().m_128459_("jerotesvillage_start_glaive_of_serpent_god_attack"));
    }
}
