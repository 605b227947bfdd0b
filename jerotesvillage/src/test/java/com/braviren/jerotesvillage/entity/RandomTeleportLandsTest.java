/*
 * onFloor gives each test its own level with a 67 by 67 floor of ruin stone bricks at y 63. It
 * puts the mob at (0.5, 64, 0.5) on top of that floor and seeds the mob's random with 3L. The
 * first test hurts an ender-race carved villager once and reads its new position. The second test
 * cuts stripes out of the floor and calls findTeleport 24 times toward a player, checking the
 * block under each landing.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Monster.Ender.EnderStowawayEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A hurt ender mob's random teleport lands on the ground below the point it picked: on a floor at y 63 it stands at y 64;
 * an ender stowaway's teleport beside its target lands on a block of a floor with holes.
 */
class RandomTeleportLandsTest {
    /**
     * Loading runs once for the whole class, before either test.
     */
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    /**
     * The level is created inside the helper, so changes one test makes to the floor never reach
     * the other test.
     */
    private static <T extends Mob> T onFloor(EntityType<T> type) {
        ServerLevel level = new ServerLevel();
        // x and z each run from -33 to 33 inclusive, which is 67 values, so the floor has 67 × 67
        // = 4489 blocks.
        for (int x = -33; x <= 33; x++) for (int z = -33; z <= 33; z++) level.m_46597_(new BlockPos(x, 63, z), BravirenVillageBlocks.RUIN_STONE_BRICKS.get().m_49966_());
        T mob = type.m_20615_(level);
        mob.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(mob);
        // The seed is set after the mob joins the level, so the fixed sequence begins there and
        // the teleports in both tests repeat from run to run.
        mob.f_19796_ = RandomSource.m_216335_(3L);
        return mob;
    }

    @Test
    void anEndermanCarvedVillagerShotTeleportsOntoTheFloor() {
        CarvedVillagerEntity villager = onFloor(BravirenVillageEntityType.CARVED_VILLAGER.get());
        // The race is switched on before the hit, so that single m_6469_ call is what moves the
        // villager.
        villager.setEndermanRace(true);
        villager.m_6469_(villager.m_269291_().m_269418_(null, null), 1.0F);
        // The x coordinate must differ from the starting 0.5, so a teleport happened. The next
        // line requires y to be exactly 64, one above the floor at 63.
        assertNotEquals(0.5D, villager.m_20185_());
        assertEquals(64.0D, villager.m_20186_());
    }

    @Test
    void anEnderStowawayTeleportingBesideItsTargetStandsOnAStripedFloor() {
        EnderStowawayEntity stowaway = onFloor(BravirenVillageEntityType.ENDER_STOWAWAY.get());
        ServerLevel level = (ServerLevel) stowaway.m_9236_();
        // Removes every third column, x = -32, -29 and so on up to 31 (22 columns). Columns -33
        // and each pair between the removed ones stay, so the floor is full of one-block gaps.
        for (int x = -32; x <= 33; x += 3) for (int z = -33; z <= 33; z++) level.m_7471_(new BlockPos(x, 63, z), false);
        Player player = new Player();
        player.m_6034_(0.5D, 64.0D, 0.5D);
        level.m_7967_(player);
        // Each call moves the stowaway again. The block below its m_20183_ position must not give
        // true from m_60795_ on any of the 24 tries, and the message records the try number and
        // position.
        for (int i = 0; i < 24; i++) {
            stowaway.findTeleport(player);
            assertFalse(level.m_8055_(stowaway.m_20183_().m_7495_()).m_60795_(), "landing " + i + " at " + stowaway.m_20182_());
        }
    }
}
