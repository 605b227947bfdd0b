/*
 * Sets a player at (0, 64, 0) in a fresh ServerLevel and places thirteen ramblers in a grid around
 * it. It puts a Prosperous Perfume in the main hand and calls the item's m_7203_ directly. It then
 * checks that exactly one ProsperousEnvoyEntity exists, that its start field is 260, and that the
 * held stack reports m_41619_.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * Using a Prosperous Perfume among thirteen ramblers calls up the Prosperous Envoy, with its
 * 260-tick intro, and uses the perfume up.
 */
class ProsperousPerfumeTest {
    @Test
    void perfumeAmongThirteenRamblersSpawnsTheEnvoy() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        player.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        for (int i = 0; i < 13; i++) {
            RamblerEntity rambler = BravirenVillageEntityType.RAMBLER.get().m_20615_(level);
            // i % 4 - 2 spreads x over -2..1, and i / 4 - 2 gives z over -2..1. That makes three
            // full rows of four, plus i = 12 alone at (-2, 64, 1), all within three blocks of the
            // player.
            rambler.m_7678_(i % 4 - 2, 64.0D, i / 4 - 2, 0.0F, 0.0F);
            level.m_7967_(rambler);
        }
        // This same object is put in the hand and kept here, so the final check reads the very
        // stack placed in the hand.
        ItemStack perfume = new ItemStack(BravirenVillageItems.PROSPEROUS_PERFUME.get());
        player.m_21008_(InteractionHand.MAIN_HAND, perfume);

        BravirenVillageItems.PROSPEROUS_PERFUME.get().m_7203_(level, player, InteractionHand.MAIN_HAND);

        List<ProsperousEnvoyEntity> envoys = level.entities().stream().filter(e -> e instanceof ProsperousEnvoyEntity).map(e -> (ProsperousEnvoyEntity) e).toList();
        // Exactly one envoy must exist; a second envoy from the same use would also fail here.
        assertEquals(1, envoys.size());
        // start is read straight after use, before any tick, so it still holds the value given at
        // spawn.
        assertEquals(260, envoys.get(0).start);
        assertTrue(perfume.m_41619_(), "the perfume was not used up");
    }
}
