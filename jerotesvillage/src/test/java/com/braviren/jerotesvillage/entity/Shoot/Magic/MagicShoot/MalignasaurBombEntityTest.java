/*
 * Covers two parts of a malignasaur bomb: the trail points it keeps while it ticks, and what a hit
 * does when the bomb has no blast. The first test ticks a bomb 30 times, checks that its trail
 * size falls within bounds, and checks the creation tick of the newest point. The second test puts
 * two villagers on the bomb and counts how many lose health in one tick.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A flying malignasaur bomb leaves a trail for its renderer: one point a tick, none older than 20 ticks of its life. */
class MalignasaurBombEntityTest {
    @Test
    void trailKeepsTheLastTwentyTicks() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        MalignasaurBombEntity bomb = BravirenVillageEntityType.MALIGNASAUR_BOMB.get().m_20615_(level);
        level.m_7967_(bomb);

        // Thirty ticks is more than the 20-tick age limit, so old points must already have been
        // trimmed. The lower bound of 10 leaves room for ticks that add no point.
        for (int i = 0; i < 30; i++) {
            bomb.m_8119_();
        }

        assertTrue(bomb.getTrailPoints().size() <= 20, "trail points: " + bomb.getTrailPoints().size());
        assertTrue(bomb.getTrailPoints().size() >= 10, "trail points: " + bomb.getTrailPoints().size());
        // The last list entry is the newest one. Its createdAt must equal the bomb's current life
        // counter, so points are added at the end and stamped with life.
        assertEquals(bomb.life, bomb.getTrailPoints().get(bomb.getTrailPoints().size() - 1).createdAt);
    }

    @Test
    void aBlastlessBombHurtsOnlyTheFirstMobItTouches() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player owner = new Player();
        owner.m_6034_(4.0D, 64.0D, 0.0D);
        level.m_7967_(owner);
        // The 0.0F argument is the value the test name calls blastless. The owner stands at x 4,
        // away from the bomb's spot.
        MalignasaurBombEntity bomb = new MalignasaurBombEntity(1, 0.0F, level, owner, 0.0D, 0.0D, 0.0D);
        bomb.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(bomb);
        Villager a = EntityType.f_20492_.m_20615_(level);
        Villager b = EntityType.f_20492_.m_20615_(level);
        a.m_6034_(0.0D, 64.0D, 0.0D);
        b.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(a);
        level.m_7967_(b);

        bomb.m_8119_();

        // After this one tick the bomb must be removed, and exactly one of the two villagers, both
        // at the bomb's position, may have lost health. The sum of two 0-or-1 flags counts them,
        // so 1 means one villager was hurt.
        assertTrue(bomb.m_213877_());
        assertEquals(1, (a.m_21223_() < a.m_21233_() ? 1 : 0) + (b.m_21223_() < b.m_21233_() ? 1 : 0));
    }
}
