/*
 * Lines up a caster at x 0 and two players at x 5 and x 9 on the same row. It fires a mana surge
 * ray along positive x and ticks the level up to 40 times or until the ray is removed. The nearer
 * player must be hurt, and the farther one must keep its full health.
 */
package com.braviren.jerotesvillage.entity.Shoot.Ray;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Magic.Ray.VirosaansManaSurgeEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A mana surge ray strikes the first one in its path and no one after it. */
class VirosaansManaSurgeEntityTest {
    @Test
    void rayStrikesOnce() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player caster = new Player();
        caster.m_6034_(0.0D, 64.0D, 0.0D);
        Player first = new Player();
        first.m_6034_(5.0D, 64.0D, 0.0D);
        Player second = new Player();
        second.m_6034_(9.0D, 64.0D, 0.0D);
        level.m_7967_(caster);
        level.m_7967_(first);
        level.m_7967_(second);
        // The first player's starting health is the baseline for both players, so the two must
        // start equal.
        float full = first.m_21223_();

        // The 8 is passed as given. Both players stand on the ray's line along positive x, so the
        // farther one is spared only because the ray stops after striking the first.
        VirosaansManaSurgeEntity ray = new VirosaansManaSurgeEntity(8, level, caster, 1.0D, 0.0D, 0.0D);
        level.m_7967_(ray);
        for (int i = 0; i < 40 && !ray.m_213877_(); i++) {
            level.tickEntities();
        }

        assertTrue(first.m_21223_() < full, "first health " + first.m_21223_());
        assertEquals(full, second.m_21223_());
    }
}
