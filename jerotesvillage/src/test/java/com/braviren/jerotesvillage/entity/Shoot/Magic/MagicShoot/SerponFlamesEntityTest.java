/*
 * Adds a caster spirve and a target spirve to a new level, fires serpon flames from the caster,
 * and calls the hit handler directly with the target. Three results are checked: the target has
 * lower health, the target has the expected fire value, and the shot remembers the target as last
 * hurt.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Cast serpon flames that hit a mob hurt it and, the magic hit landing, set it burning for the spell's fire time (5 s). */
class SerponFlamesEntityTest {
    @Test
    void flamesBurnTheMobTheyHit() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity caster = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        SpirveEntity target = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        level.m_7967_(caster);
        level.m_7967_(target);
        float before = target.m_21223_();

        // The 5 here is the fire time that is checked below as 100, which is 5 seconds times 20
        // ticks per second. The 2 and the direction 1, 0, 0 are passed as given.
        SerponFlamesEntity flames = new SerponFlamesEntity(2, 5, level, caster, 1.0D, 0.0D, 0.0D);
        level.m_7967_(flames);
        flames.m_5790_(new EntityHitResult(target));

        assertTrue(target.m_21223_() < before, "the flames did no damage");
        assertEquals(100, target.m_20094_());
        // The identity check shows the direct hit updates the same last-hurt record that the
        // shot's tick uses to skip a repeat hit.
        assertSame(target, flames.getLastHurt());
    }
}
