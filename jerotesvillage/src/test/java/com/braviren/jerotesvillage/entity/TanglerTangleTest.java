/*
 * Builds a level directly, fills a box around the origin with blocks, and places a tangler inside
 * it with a player 2.5 blocks off. It gives the tangler that player as its target, then after one
 * tick of the level's entities reads isWantTangle.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.TanglerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A tangler under water wants to tangle its target when the target is of a size it can tangle (a player is). */
class TanglerTangleTest {
    @Test
    void aTanglerUnderWaterWantsToTangleAPlayer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // Fills a 3 by 4 by 3 box, with x and z from -1 to 1 and y from 64 to 67, with the default
        // state of Blocks.f_49990_: 36 blocks in all.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 67; y++) for (int z = -1; z <= 1; z++) level.m_46597_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
        TanglerEntity tangler = BravirenVillageEntityType.TANGLER.get().m_20615_(level);
        // The half-block offsets put the tangler in the middle of block (0, 64, 0), inside the
        // filled box.
        tangler.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(tangler);
        Player player = new Player();
        // x 3.0 lies outside the box, which ends at block x 1, so the player is 2.5 blocks from
        // the tangler along x.
        player.m_7678_(3.0D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The target is set directly, so the check does not depend on the tangler finding the
        // player by itself.
        tangler.m_6710_(player);

        // Only one tick runs before the flag is read.
        level.tickEntities();

        assertTrue(tangler.isWantTangle(), "the tangler did not want to tangle its target");
    }
}
