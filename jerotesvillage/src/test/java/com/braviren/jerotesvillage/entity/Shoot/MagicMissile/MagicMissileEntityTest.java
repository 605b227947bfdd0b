/*
 * Fires a magic missile along positive x from a caster at the origin toward a target at 6, 64, 6,
 * off the missile's line. It ticks the level up to 60 times or until the missile is removed. At
 * the end the target must have lost health and the missile must be gone.
 */
package com.braviren.jerotesvillage.entity.Shoot.MagicMissile;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile.MagicMissileEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A magic missile shot off to the side turns to its target, strikes it once and is gone. */
class MagicMissileEntityTest {
    @Test
    void missileSeeksAndHurtsItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player caster = new Player();
        caster.m_6034_(0.0D, 64.0D, 0.0D);
        Player target = new Player();
        target.m_6034_(6.0D, 64.0D, 6.0D);
        level.m_7967_(caster);
        level.m_7967_(target);
        float full = target.m_21223_();

        MagicMissileEntity missile = new MagicMissileEntity(level, caster, 1.0D, 0.0D, 0.0D);
        // The target is set before the missile is added, so the missile already has it on its
        // first tick.
        missile.setTarget(target);
        level.m_7967_(missile);
        // The loop stops early once the missile is removed. If the missile is still there after 60
        // ticks, the second assertion reports it as still flying.
        for (int i = 0; i < 60 && !missile.m_213877_(); i++) {
            level.tickEntities();
        }

        assertTrue(target.m_21223_() < full, "target health " + target.m_21223_());
        assertTrue(missile.m_213877_(), "the missile is still flying");
    }
}
