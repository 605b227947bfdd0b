package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile.MagicMissileEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A magic missile spell of three times writes its counter (9 ticks) into the caster's data;
 * SpellUseEvent then fires a missile every 3 ticks at the target, and the missiles hurt it.
 */
class SpellEventTest {
    @Test
    void magicMissilesAreFiredAndHurtTheTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player caster = new Player();
        Player target = new Player();
        level.m_7967_(caster);
        level.m_7967_(target);
        // The target stands 4 blocks from the caster.
        target.m_6034_(0.0D, 0.0D, 4.0D);
        float before = target.m_21223_();

        // Three times gives a counter of 9: one missile every 3 ticks, 3 * 3 = 9.
        SpellEvent.MagicMissile(caster, target, 0.0F, 1, 1, 3, false);
        assertEquals(9.0D, caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile"), 1.0E-6D);
        Set<Entity> missiles = new HashSet<>();
        // 40 ticks run well past the 9-tick counter. A missile lives over several ticks, so the
        // set counts each one once.
        for (int i = 0; i < 40; i++) {
            level.tickEntities();
            level.entities().stream().filter(e -> e instanceof MagicMissileEntity).forEach(missiles::add);
        }

        // Exactly three distinct missiles, one for each of the three times.
        assertEquals(3, missiles.size());
        assertTrue(target.m_21223_() < before, "health " + target.m_21223_());
    }
}
