/*
 * Makes two soft spiral sheep in a new level, without adding them to it, and asks the first one
 * for an offspring with the second as partner. The result must be a soft spiral sheep and a new
 * object, not the mother.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.braviren.jerotesvillage.entity.Animal.SoftSpiralSheepEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Two soft spiral sheep breed a soft spiral sheep lamb. */
class SoftSpiralSheepEntityTest {
    @Test
    void breedsALambOfItsOwnKind() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SoftSpiralSheepEntity mother = BravirenVillageEntityType.SOFT_SPIRAL_SHEEP.get().m_20615_(level);
        SoftSpiralSheepEntity father = BravirenVillageEntityType.SOFT_SPIRAL_SHEEP.get().m_20615_(level);

        // The result is held as Object, so assertInstanceOf checks its runtime class and not the
        // declared return type.
        Object lamb = mother.m_142606_(level, father);

        assertInstanceOf(SoftSpiralSheepEntity.class, lamb);
        assertNotSame(mother, lamb);
    }
}
