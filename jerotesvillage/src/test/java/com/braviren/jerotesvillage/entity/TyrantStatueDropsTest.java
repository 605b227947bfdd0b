/*
 * Places a statue at y 64 and puts an Items.f_42393_ stack in its main hand. It sets off a
 * strength 3 explosion at the statue's own position, then counts item entities of that item in a
 * box around it.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Other.TyrantOfTheMountainRealmStatueEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A tyrant of the mountain realm statue broken by an explosion drops the sword it held above itself. */
class TyrantStatueDropsTest {
    @Test
    void anExplosionBreaksTheStatueAndItDropsItsGear() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        TyrantOfTheMountainRealmStatueEntity statue = BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get().m_20615_(level);
        statue.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(statue);
        statue.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42393_));

        // Centred on the statue, with null as the source entity, so the blast alone acts on it.
        level.standInExplode(null, 0.0D, 64.0D, 0.0D, 3.0F);

        // The box spans x and z from -2 to 2 and y from 63 to 67. Exactly one matching stack must
        // lie inside, so a doubled drop and a drop outside the box both fail.
        assertEquals(1, level.m_45976_(ItemEntity.class, new AABB(-2, 63, -2, 2, 67, 2)).stream().filter(i -> i.m_32055_().m_150930_(Items.f_42393_)).count());
    }
}
