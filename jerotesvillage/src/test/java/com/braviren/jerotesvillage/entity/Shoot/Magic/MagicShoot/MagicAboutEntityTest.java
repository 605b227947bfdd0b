/*
 * Tests the hit memory of a serpon sirocco shot through its tick and its hit handler. The first
 * test ticks the shot twice next to a target and reads the target's x speed after each tick,
 * clearing it in between, to show that the second tick skips the target. The second test hits one
 * target, runs 11 ticks, then hits a second target. It checks that getLastHurt still returns the
 * second target after one more tick.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A magic shot does not hit the entity it just hurt again until its last-hurt time (10 ticks) has passed, for every target in its life. */
class MagicAboutEntityTest {
    /**
     * The shot sits at x 2.8, 0.2 from the target at 3, with a small x speed of 0.01, so the first
     * tick reaches the target. The caster stands far off at -10.
     */
    @Test
    void theTargetJustHurtIsNotHitAgain() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity caster = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        SpirveEntity target = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        caster.m_6034_(-10.0D, 64.0D, 0.0D);
        target.m_6034_(3.0D, 64.0D, 0.0D);
        level.m_7967_(caster);
        level.m_7967_(target);
        SerponSiroccoEntity sirocco = new SerponSiroccoEntity(1, level, caster, 0.0D, 0.0D, 0.0D);
        sirocco.m_6034_(2.8D, 64.0D, 0.0D);
        sirocco.m_20256_(new Vec3(0.01D, 0.0D, 0.0D));
        level.m_7967_(sirocco);

        // The first tick must push the target toward positive x.
        sirocco.m_8119_();
        assertTrue(target.m_20184_().f_82479_ > 0.0D, "the first hit did not push the target");
        // Zeroing the target's speed means any x speed seen after the next tick comes from that
        // tick alone.
        target.m_20256_(Vec3.f_82478_);
        sirocco.m_8119_();
        assertEquals(0.0D, target.m_20184_().f_82479_, "the target just hurt was hit again");
    }

    /**
     * The two targets are 20 blocks from the origin in opposite directions, and the shot is at y
     * 80, so ticking touches neither one. Hits come only from the direct m_5790_ calls.
     */
    @Test
    void aLaterTargetIsRememberedToo() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity caster = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        SpirveEntity first = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        SpirveEntity second = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        first.m_6034_(20.0D, 64.0D, 0.0D);
        second.m_6034_(-20.0D, 64.0D, 0.0D);
        level.m_7967_(caster);
        level.m_7967_(first);
        level.m_7967_(second);
        SerponSiroccoEntity sirocco = new SerponSiroccoEntity(1, level, caster, 0.0D, 0.0D, 0.0D);
        sirocco.m_6034_(0.0D, 80.0D, 0.0D);
        level.m_7967_(sirocco);

        sirocco.m_5790_(new EntityHitResult(first));
        // Eleven ticks is one more than the 10 named in the class comment, so the first hit's
        // window has run out before the second hit.
        for (int i = 0; i < 11; i++) {
            sirocco.m_8119_();
        }
        sirocco.m_5790_(new EntityHitResult(second));
        // One tick after the second hit, the remembered entity must be the second target; it must
        // not be cleared or set back to the first.
        sirocco.m_8119_();
        assertSame(second, sirocco.getLastHurt(), "the second target was forgotten after one tick");
    }
}
