/*
 * Puts two spear throwers in one level, each with its own player target. The piglin resident
 * stands at the origin, with its target at x 10. The carved villager stands at z 20, with its
 * target at x 10, z 20. Each target is therefore ten blocks off along x. The piglin gets its spear
 * through m_6518_, while the villager has its spear put straight into its main hand. The level is
 * ticked until both spear entity types exist or the tick limit is reached.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Monster.Piglin.PiglinResidentEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownSpearGoldenEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownSpearVillagerMetalEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A piglin resident, with the golden spear its spawn gives it, and a carved villager holding the
 * villager metal spear throw their spears at a target ten blocks off.
 */
class MobsThrowSpearsTest {
    @Test
    void piglinResidentAndCarvedVillagerThrowTheirSpears() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        PiglinResidentEntity piglin = BravirenVillageEntityType.PIGLIN_RESIDENT.get().m_20615_(level);
        piglin.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Only the piglin goes through m_6518_, with COMMAND and two nulls; its golden spear is
        // not set anywhere else in the test.
        piglin.m_6518_(level, level.m_6436_(piglin.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(piglin);
        CarvedVillagerEntity carved = BravirenVillageEntityType.CARVED_VILLAGER.get().m_20615_(level);
        // Placing the villager 20 blocks along z keeps the two mob-and-target pairs apart.
        carved.m_7678_(0.0D, 64.0D, 20.0D, 0.0F, 0.0F);
        carved.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.VILLAGER_METAL_SPEAR.get()));
        level.m_7967_(carved);
        Player player = new Player();
        player.m_6034_(10.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        Player other = new Player();
        other.m_6034_(10.0D, 64.0D, 20.0D);
        level.m_7967_(other);
        piglin.m_6710_(player);
        carved.m_6710_(other);

        // The loop stops early once both spear types are found, and otherwise gives up after 120
        // ticks. Both asserts then repeat the scan, so the failure message names whichever mob
        // never threw.
        for (int i = 0; i < 120 && !(thrown(level, ThrownSpearGoldenEntity.class) && thrown(level, ThrownSpearVillagerMetalEntity.class)); i++) {
            level.tickEntities();
        }

        assertTrue(thrown(level, ThrownSpearGoldenEntity.class), "the piglin resident threw no golden spear");
        assertTrue(thrown(level, ThrownSpearVillagerMetalEntity.class), "the carved villager threw no villager metal spear");
    }

    /**
     * Scans every entity in the level with Class.isInstance. A subclass of the given type also
     * counts, and a single match is enough.
     */
    private static boolean thrown(ServerLevel level, Class<?> type) {
        return level.entities().stream().anyMatch(type::isInstance);
    }
}
