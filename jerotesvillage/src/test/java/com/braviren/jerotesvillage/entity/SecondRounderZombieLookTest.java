/*
 * Checks two things on the second rounder zombie. A zombie with a fixed random seed has its spawn
 * finalised as a command spawn and is expected to have skin type 4. A giant with health set to 40
 * is saved to a tag, loaded into a fresh zombie, and expected to keep 40.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A second rounder zombie whose spawn is finalised takes its look from its skin styles: the last skin type.
 * A hurt giant one keeps its health over a save and load.
 */
class SecondRounderZombieLookTest {
    @Test
    void spawnedZombieWearsTheLastSkinType() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderZombieEntity zombie = BravirenVillageEntityType.SECOND_ROUNDER_ZOMBIE.get().m_20615_(level);
        zombie.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Seed 1 makes the spawn's random choices repeat from run to run, so the expected skin
        // type stays the same.
        zombie.f_19796_ = RandomSource.m_216335_(1L);

        // Finalised with the difficulty at its own position, spawn type COMMAND, and null for both
        // the spawn data and the tag.
        zombie.m_6518_(level, level.m_6436_(zombie.m_20183_()), MobSpawnType.COMMAND, null, null);

        // The expected value 4 holds for seed 1.
        assertEquals(4, zombie.SkinType());
    }

    @Test
    void reloadedGiantKeepsItsHealth() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderZombieEntity giant = BravirenVillageEntityType.SECOND_ROUNDER_ZOMBIE.get().m_20615_(level);
        // Marked giant before the health is set, so 40 applies to the giant form.
        giant.setGiant(true);
        giant.m_21153_(40.0F);
        CompoundTag saved = giant.m_20240_(new CompoundTag());

        SecondRounderZombieEntity reloaded = BravirenVillageEntityType.SECOND_ROUNDER_ZOMBIE.get().m_20615_(level);
        // The copy learns that it is giant only from the tag, and health must come back unchanged.
        reloaded.m_20258_(saved);

        assertEquals(40.0F, reloaded.m_21223_());
    }
}
