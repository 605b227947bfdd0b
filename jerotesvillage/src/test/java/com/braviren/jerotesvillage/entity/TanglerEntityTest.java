package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.TanglerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A tangler on dry land, with no water to head for, takes a nearby player as its target, walks up
 * to it and hurts it.
 */
class TanglerEntityTest {
    @Test
    void tanglerOnDryLandWalksUpToAPlayerAndHurtsIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        TanglerEntity tangler = BravirenVillageEntityType.TANGLER.get().m_20615_(level);
        // The tangler and the player stand five blocks apart at the same height, 64, with no water
        // placed.
        tangler.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(tangler);
        Player player = new Player();
        player.m_6034_(5.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        float before = player.m_21223_();

        // At most 100 ticks; the loop stops at the first tick in which the player's health falls.
        for (int i = 0; i < 100 && player.m_21223_() >= before; i++) {
            level.tickEntities();
        }

        // The tangler's x in the message shows whether it moved toward the player at all.
        assertTrue(player.m_21223_() < before, "the tangler did not hurt the player: tangler at x " + tangler.m_20185_());
    }
}
