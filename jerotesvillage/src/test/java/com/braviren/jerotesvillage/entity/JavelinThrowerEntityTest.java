package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.JavelinThrowerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownOminousJavalinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A javelin thrower whose spawn is finalised (as /summon does) holds the ominous javelin its kind
 * picks, and throws one at a player ten blocks off, with one javelin fewer left.
 */
class JavelinThrowerEntityTest {
    @Test
    void spawnedThrowerHoldsAJavelinAndThrowsIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        JavelinThrowerEntity thrower = BravirenVillageEntityType.JAVELIN_THROWER.get().m_20615_(level);
        thrower.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // A fixed seed: its goals' chances come out the same on every run.
        thrower.f_19796_ = RandomSource.m_216335_(1L);
        // The spawn is finalised as /summon does, which is what gives the thrower its javelin. The
        // main-hand check below rests on this.
        thrower.m_6518_(level, level.m_6436_(thrower.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(thrower);
        Player player = new Player();
        // The player stands ten blocks off, the distance the throw is expected at.
        player.m_6034_(10.0D, 64.0D, 0.0D);
        level.m_7967_(player);

        assertTrue(thrower.m_21205_().m_150930_(BravirenVillageItems.OMINOUS_JAVELIN.get()));
        // The loop runs at most 120 ticks and ends on the first tick a thrown javelin exists, so
        // only one throw is counted.
        for (int i = 0; i < 120 && level.entities().stream().noneMatch(e -> e instanceof ThrownOminousJavalinEntity); i++) {
            level.tickEntities();
        }

        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ThrownOminousJavalinEntity), "no javelin was thrown");
        // Exactly one javelin is spent from the full count.
        assertEquals(thrower.javalinCountMax - 1, thrower.javalinCount);
    }
}
