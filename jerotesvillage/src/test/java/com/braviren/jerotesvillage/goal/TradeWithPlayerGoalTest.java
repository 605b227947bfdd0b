/*
 * Puts a player 2 blocks west of a meror merchant at 0,64,0, passes the player to the merchant's
 * m_7189_, ticks 200 times, and checks that m_20182_ is still exactly 0,64,0. It then moves the
 * player to x -12, ticks 5 more times, and checks that m_7962_ is null.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorMerchantEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A meror merchant stands still while a player near it trades (the library's trade goal it takes); the trade ends when the player walks off. */
class TradeWithPlayerGoalTest {
    @Test
    void merchantHoldsStillWhileTrading() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        // The player is placed and added before the merchant, so it is already in the level when
        // m_7189_ receives it.
        player.m_6034_(-2.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        MerorMerchantEntity merchant = BravirenVillageEntityType.MEROR_MERCHANT.get().m_20615_(level);
        merchant.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(merchant);
        merchant.m_7189_(player);
        for (int i = 0; i < 200; i++) level.tickEntities();
        // Vec3 equality compares each coordinate exactly, so even a tiny drift of the merchant
        // over the 200 ticks fails here.
        assertEquals(new Vec3(0.0D, 64.0D, 0.0D), merchant.m_20182_());
        // Moving the player from 2 to 12 blocks away is the only change, so the trade ending
        // within five ticks comes from that distance.
        player.m_6034_(-12.0D, 64.0D, 0.0D);
        for (int i = 0; i < 5; i++) level.tickEntities();
        assertNull(merchant.m_7962_());
    }
}
