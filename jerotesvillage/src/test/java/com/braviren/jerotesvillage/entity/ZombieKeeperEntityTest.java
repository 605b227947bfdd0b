/*
 * Checks that a zombie keeper set at (0, 64, 0) in a fresh level, then sent through m_6518_ as a
 * natural spawn, ends up with exactly three bound zombie villagers in the search box around it.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.BoundZombieVillagerEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ZombieKeeperEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A zombie keeper that spawns (not by conversion) brings three bound zombie villagers along. */
class ZombieKeeperEntityTest {
    @Test
    void spawningKeeperBringsThreeBoundZombieVillagers() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ZombieKeeperEntity keeper = BravirenVillageEntityType.ZOMBIE_KEEPER.get().m_20615_(level);
        // The keeper gets its position and joins the level before the spawn call, because the
        // followers are counted in that same level around the keeper's own box.
        keeper.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(keeper);

        // NATURAL is a plain spawn rather than a conversion, which is the case in which the
        // followers come along.
        keeper.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);

        assertEquals(3, level.m_45976_(BoundZombieVillagerEntity.class, keeper.m_20191_().m_82400_(8.0D)).size());
    }
}
