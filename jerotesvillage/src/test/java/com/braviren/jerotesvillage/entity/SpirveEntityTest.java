/*
 * Covers two sides of a spirve: saving and loading its look fields, and picking a nearby villager
 * as its target. The first test sets female, skin type and hair color, writes the spirve to a
 * compound tag, reads the tag into a new spirve and compares the three getters. The second test
 * ticks a level until the spirve has a target or 200 ticks pass, then requires that target to be
 * the villager 4 blocks away.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A spirve hunts villagers, and one made from a victim keeps its looks through a save and a load. */
class SpirveEntityTest {
    @Test
    void keepsItsVictimsLooksThroughASave() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity spirve = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        level.m_7967_(spirve);
        spirve.setFemale(true);
        spirve.setSkinType(3);
        spirve.setHairColor(5);
        // The maximum of 24 is checked before saving; only the three look values are compared
        // after the load.
        assertEquals(24.0F, spirve.m_21233_(), 0.001F);

        CompoundTag tag = new CompoundTag();
        spirve.m_7380_(tag);
        // The loaded spirve is created but never added to the level, so its look values can come
        // only from the tag.
        SpirveEntity loaded = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        loaded.m_7378_(tag);

        assertTrue(loaded.IsFemale());
        assertEquals(3, loaded.SkinType());
        assertEquals(5, loaded.HairColor());
    }

    @Test
    void huntsANearbyVillager() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SpirveEntity spirve = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        spirve.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(spirve);
        Villager villager = new Villager();
        villager.m_6034_(4.0D, 64.0D, 0.0D);
        level.m_7967_(villager);

        // The target goal looks around at random moments (one tick in ten on average).
        for (int i = 0; i < 200 && spirve.m_5448_() == null; i++) {
            level.tickEntities();
        }

        // If no target is picked within 200 ticks, the loop ends with null and this fails; 200
        // ticks leave wide room for the random check the comment above describes.
        assertSame(villager, spirve.m_5448_());
    }
}
