/*
 * Puts a pranced dolphin at a block centre in a fresh level and fills its main hand with one item
 * stack. It then ticks 35 times and makes two checks. The main hand must be empty, and at least
 * one ItemEntity must lie within the dolphin's bounding box grown by 1.0.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A pranced dolphin playing with an item throws it with a 40-tick pick-up delay: it does not take it back before the delay ends. */
class PrancedDolphinThrowTest {
    @Test
    void theThrownItemIsNotTakenBackWithin40Ticks() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        PrancedDolphinEntity dolphin = BravirenVillageEntityType.PRANCED_DOLPHIN.get().m_20615_(level);
        dolphin.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(dolphin);
        dolphin.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42526_));
        // Thirty-five ticks is below the forty-tick delay. A thrown item must still be out of the
        // dolphin's hand, because it cannot have been picked up again yet.
        for (int i = 0; i < 35; i++) level.tickEntities();
        assertTrue(dolphin.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        // Finding an ItemEntity next to the dolphin shows the item went into the world rather than
        // vanishing from the hand.
        assertFalse(level.m_45976_(ItemEntity.class, dolphin.m_20191_().m_82400_(1.0D)).isEmpty());
    }
}
