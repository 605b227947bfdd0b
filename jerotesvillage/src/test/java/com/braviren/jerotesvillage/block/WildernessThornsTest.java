/*
 * Puts a player in the level and moves it slightly. It then calls the thorns' m_7892_ for a block
 * at the player's spot and expects health to drop by exactly 1.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Wilderness thorns hurt a bare-footed entity that moves through them. */
class WildernessThornsTest {
    @Test
    void hurtsWhoMovesThrough() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        player.m_7678_(0.0, 64.0, 0.0, 0.0F, 0.0F);
        // The second position is 0.01 from the first, so the player has moved between the two
        // calls.
        player.m_6034_(0.01, 64.0, 0.0);
        float before = player.m_21223_();
        Block thorns = BravirenVillageBlocks.WILDERNESS_THORNS.get();

        // The thorns are never placed; m_7892_ gets the state and position directly.
        thorns.m_7892_(thorns.m_49966_(), level, new BlockPos(0, 64, 0), player);

        assertEquals(before - 1.0F, player.m_21223_(), 1e-6);
    }
}
