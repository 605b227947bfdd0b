/*
 * Places one second rounder animated armor at (3.5, 64, 5.5) in a fresh level, orders it to sit,
 * and checks the block position it reports as home.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.MagicSummoned.SecondRounderAnimatedArmor.SecondRounderAnimatedArmorEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** An animated armor ordered to sit takes the block it stands on as the home it guards. */
class SecondRounderAnimatedArmorEntityTest {
    @Test
    void orderedToSitTakesItsPlaceAsHome() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderAnimatedArmorEntity armor = BravirenVillageEntityType.SECOND_ROUNDER_ANIMATED_ARMOR.get().m_20615_(level);
        armor.m_7678_(3.5D, 64.0D, 5.5D, 0.0F, 0.0F);
        level.m_7967_(armor);

        // The armor is positioned and added before this call, so the home is taken from where it
        // already stands.
        armor.setOrderedToSit(true);

        // The position is floored per axis: x 3.5 becomes 3, y 64 stays 64 and z 5.5 becomes 5,
        // which gives (3, 64, 5).
        assertEquals(new BlockPos(3, 64, 5), armor.getHomePos());
    }
}
