/*
 * Writes a gemsbok with hair count 3 into a fresh CompoundTag with m_7380_. It then reads that tag
 * into a second new gemsbok with m_7378_ and checks that the count on the second one is 3.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A big wool gemsbok keeps its grown wool (its hair count) through a save and load. */
class BigWoolGemsbokSaveTest {
    @Test
    void hairCountComesBackFromTheSave() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BigWoolGemsbokEntity gemsbok = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(level);
        gemsbok.setHairCount((byte) 3);
        CompoundTag tag = new CompoundTag();
        gemsbok.m_7380_(tag);

        // A second instance is used rather than reading the tag back into the first, so the
        // earlier setHairCount call is not on the object being checked.
        BigWoolGemsbokEntity loaded = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(level);
        loaded.m_7378_(tag);

        assertEquals(3, loaded.getHairCount());
    }
}
