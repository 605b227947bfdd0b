/*
 * Tests one knife hit from start to finish. A thrower and a carved hound are put in a new server
 * level, and a knife built from the thrower and a gemstone knife stack is added. The knife's hit
 * handler is then called directly with the hound as the hit entity. Finally the test compares the
 * hound's health before and after and reads the knife's damage field.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A thrown gemstone knife that hits a mob hurts it and spends one point of its shrinking bonus hit. */
class GemstoneThrowingKnivesShootEntityTest {
    /**
     * Calling m_5790_ directly, instead of ticking the level, means the knife's flight path has no
     * effect on the result; only the hit handling runs.
     */
    @Test
    void thrownKnifeHurtsTheMobItHits() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player thrower = new Player();
        level.m_7967_(thrower);
        CarvedHoundEntity hound = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        hound.m_7678_(2.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(hound);
        GemstoneThrowingKnivesShootEntity knife = new GemstoneThrowingKnivesShootEntity(level, thrower, new ItemStack(BravirenVillageItems.GEMSTONE_THROWING_KNIVES.get()));
        level.m_7967_(knife);
        // Health is read after all three entities are added, so the comparison measures only the
        // hit.
        float before = hound.m_21223_();

        knife.m_5790_(new EntityHitResult(hound));

        assertTrue(hound.m_21223_() < before, "the knife did not hurt the hound: health " + hound.m_21223_());
        // The expected 4 is the value of the knife's damage field after this single call; a second
        // hit in the test would change what this line sees.
        assertEquals(4, knife.damage);
    }
}
