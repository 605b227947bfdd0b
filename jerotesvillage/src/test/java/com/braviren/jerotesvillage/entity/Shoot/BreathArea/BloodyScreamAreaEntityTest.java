/*
 * Builds a server level with two players at x 4 and x -4, on either side of a bloody scream area
 * at x 0, then runs one level tick. Only the player on the side the area faces should lose health;
 * the other must end at exactly its starting health.
 */
package com.braviren.jerotesvillage.entity.Shoot.BreathArea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Other.BreathAreaSpell.BloodyScreamAreaEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A bloody scream hurts what stands in its cone (in front, within reach) and spares what is behind it. */
class BloodyScreamAreaEntityTest {
    @Test
    void screamHurtsOnlyInsideItsCone() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player front = new Player();
        front.m_6034_(4.0D, 64.0D, 0.0D);
        Player behind = new Player();
        behind.m_6034_(-4.0D, 64.0D, 0.0D);
        level.m_7967_(front);
        level.m_7967_(behind);
        // The front player's starting health is the baseline for both players, so the two must
        // start equal.
        float full = front.m_21223_();

        BloodyScreamAreaEntity area = new BloodyScreamAreaEntity(BravirenVillageEntityType.BLOODY_SCREAM_AREA.get(), level);
        // Both players are the same distance, 4, from the area, so only the direction set by the
        // -90 here decides which one is hurt and which is spared.
        area.m_7678_(0.0D, 64.0D, 0.0D, -90.0F, 0.0F);
        level.m_7967_(area);
        // A single tick is all the test allows, so the area must deal its damage on its first
        // tick.
        level.tickEntities();

        assertTrue(front.m_21223_() < full, "front health " + front.m_21223_());
        assertEquals(full, behind.m_21223_());
    }
}
