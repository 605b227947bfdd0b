/*
 * Places a bitter cold warlock and a Player six blocks apart and ticks the whole level until the
 * player's m_21225_ is non-null. It then checks that this value is of damage type
 * DamageTypes.f_268444_ and that m_21223_ has dropped below m_21233_.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.BitterColdWarlockEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The bitter cold warlock's spell freezes a player who keeps near it until the cold hurts him. */
class BitterColdWarlockEntityTest {
    @Test
    void theWarlocksFreezeHurts() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BitterColdWarlockEntity warlock = BravirenVillageEntityType.BITTER_COLD_WARLOCK.get().m_20615_(level);
        warlock.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(warlock);
        Player player = new Player();
        player.m_7678_(6.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);

        // Runs at most 600 level ticks, ending on the first tick that leaves m_21225_ non-null on
        // the player.
        for (int i = 0; i < 600 && player.m_21225_() == null; i++) {
            level.tickEntities();
            // After each tick the player is put back six blocks along x from wherever the warlock
            // now stands, so the warlock's own movement cannot change the distance between them.
            player.m_7678_(warlock.m_20185_() + 6.0D, 64.0D, warlock.m_20189_(), 0.0F, 0.0F);
        }

        // The null test comes first, so a run that recorded no damage fails with the message
        // instead of a NullPointerException.
        assertTrue(player.m_21225_() != null && player.m_21225_().m_276093_(DamageTypes.f_268444_), "last damage: " + player.m_21225_());
        assertTrue(player.m_21223_() < player.m_21233_());
    }
}
