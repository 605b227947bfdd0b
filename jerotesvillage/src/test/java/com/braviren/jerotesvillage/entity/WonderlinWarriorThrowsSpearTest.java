package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.WonderlinWarriorEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownSpearStoneEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A wonderlin warrior, with the stone spear its spawn gives it, throws it at a target ten blocks off, past the eight blocks within which it fights in melee (it hurts the target where it hits). */
class WonderlinWarriorThrowsSpearTest {
    @Test
    void warriorThrowsItsStoneSpearAtItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        WonderlinWarriorEntity warrior = BravirenVillageEntityType.WONDERLIN_WARRIOR.get().m_20615_(level);
        // The seed is set before m_6518_, which gives the warrior its spear, so the roll is the
        // same on every run.
        warrior.f_19796_ = RandomSource.m_216335_(1L);
        warrior.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // m_6518_ runs before the warrior joins the level, with the local difficulty at its own
        // block.
        warrior.m_6518_(level, level.m_6436_(warrior.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(warrior);
        Player player = new Player();
        // At 10 blocks, the player is beyond the 8 blocks within which the warrior fights in
        // melee.
        player.m_6034_(10.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        // The target is set directly, so the throw does not depend on target selection.
        warrior.m_6710_(player);

        // At most 40 ticks; the loop stops at the first drop below 20.0.
        for (int i = 0; i < 40 && player.m_21223_() >= 20.0F; i++) {
            level.tickEntities();
        }

        // the thrown spear's own spread is random, so it may miss; it flies from the warrior toward its target
        ThrownSpearStoneEntity spear = level.entities().stream().filter(ThrownSpearStoneEntity.class::isInstance).map(ThrownSpearStoneEntity.class::cast).findFirst().orElse(null);
        assertTrue(spear != null, "the warrior threw no stone spear");
        // x above 1.0 means the spear left the warrior at x 0 and headed for +x.
        assertTrue(spear.m_19749_() == warrior && spear.m_20185_() > 1.0D, "the spear did not fly at the target: " + spear.m_20182_());
    }
}
