package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A magic missile spell hurts its target: every dart hits. */
class SpellEventTest {
    @Test
    void magicMissileHurtsTheTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player caster = new Player();
        Player target = new Player();
        level.m_7967_(caster);
        level.m_7967_(target);
        float before = target.m_21223_();

        SpellEvent.MagicMissile(caster, target, 0.0F, 1, 1, 3, false);

        assertTrue(target.m_21223_() <= before - 6.0F, "health " + target.m_21223_());
    }
}
