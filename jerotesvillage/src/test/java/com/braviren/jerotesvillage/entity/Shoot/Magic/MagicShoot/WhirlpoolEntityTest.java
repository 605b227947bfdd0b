/*
 * Tests the pull of a whirlpool of move level 3 on a spirve 10 blocks from its caster along x. The
 * test first asserts that the target's knockback resistance attribute is 0, so no resistance
 * scales the pull. It then calls the hit handler directly.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A whirlpool of move level 3 pulls a mob without knockback resistance toward its caster with strength 1.3 (half the gap on x, times 1.3). */
class WhirlpoolEntityTest {
    @Test
    void moveLevelScalesThePull() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity caster = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        SpirveEntity target = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        caster.m_6034_(0.0D, 64.0D, 0.0D);
        target.m_6034_(10.0D, 64.0D, 0.0D);
        level.m_7967_(caster);
        level.m_7967_(target);
        assertEquals(0.0D, target.m_21133_(Attributes.f_22278_));

        // The 3 is the move level. The first argument, 1, and the direction 1, 0, 0 are passed as
        // given.
        WhirlpoolEntity whirlpool = new WhirlpoolEntity(1, 3, level, caster, 1.0D, 0.0D, 0.0D);
        level.m_7967_(whirlpool);
        whirlpool.m_5790_(new EntityHitResult(target));

        // Worked numbers: the gap from target to caster on x is 0 - 10 = -10. Half of that is -5,
        // and -5 times 1.3 is -6.5, a pull toward the caster, checked within 1.0E-6.
        assertEquals(-10.0D * 0.5D * 1.3D, target.m_20184_().f_82479_, 1.0E-6D);
    }
}
