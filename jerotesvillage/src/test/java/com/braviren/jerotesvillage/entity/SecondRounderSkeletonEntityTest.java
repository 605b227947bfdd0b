/*
 * Saves a giant second rounder skeleton whose health is set to 25, loads the tag into a freshly
 * made skeleton, and expects health 25 on the copy.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A hurt giant second rounder skeleton keeps its health over a save and load. */
class SecondRounderSkeletonEntityTest {
    @Test
    void reloadedGiantKeepsItsHealth() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderSkeletonEntity giant = BravirenVillageEntityType.SECOND_ROUNDER_SKELETON.get().m_20615_(level);
        // Set before the health, so 25 is applied to the giant form.
        giant.setGiant(true);
        giant.m_21153_(25.0F);
        // The tag holds both the giant state and the health of 25.
        CompoundTag saved = giant.m_20240_(new CompoundTag());

        SecondRounderSkeletonEntity reloaded = BravirenVillageEntityType.SECOND_ROUNDER_SKELETON.get().m_20615_(level);
        // The copy is never marked giant directly; it gets that only from the saved tag.
        reloaded.m_20258_(saved);

        assertEquals(25.0F, reloaded.m_21223_());
    }
}
