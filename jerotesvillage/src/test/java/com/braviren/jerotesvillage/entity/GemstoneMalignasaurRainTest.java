/*
 * Builds a ServerLevel by hand, adds one gemstone malignasaur at 0, 64, 0, and ticks once to check
 * that m_46471_ is still false. It then calls m_21153_ with a quarter of m_21233_ and ticks again,
 * expecting m_46471_ to turn true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A gemstone malignasaur brought under half its health puts on its armour and makes the level rain. */
class GemstoneMalignasaurRainTest {
    @Test
    void underHalfHealthItMakesItRain() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        GemstoneMalignasaurEntity boss = BravirenVillageEntityType.GEMSTONE_MALIGNASAUR.get().m_20615_(level);
        boss.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(boss);
        level.tickEntities();
        assertFalse(level.m_46471_());

        // A quarter is well under half: if m_21233_ returned 200, 50 would be passed.
        boss.m_21153_(boss.m_21233_() / 4.0F);
        level.tickEntities();

        assertTrue(level.m_46471_(), "the level does not rain");
    }
}
