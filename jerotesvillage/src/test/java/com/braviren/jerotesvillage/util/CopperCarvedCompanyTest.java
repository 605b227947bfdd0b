package com.braviren.jerotesvillage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * The copper carved company's netherite golem arrives clad for 12000 ticks, and its cladding wears off tick by tick;
 * its rider comes on a tamed horse that wears the villager metal war beast armour (its 5 counting as the horse's armour).
 */
class CopperCarvedCompanyTest {
    @Test
    void netheriteGolemArrivesClad() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();

        CopperCarvedCompany.SummonNetheriteCarvedIronGolem(level, new BlockPos(0, 64, 0), 8);
        CarvedIronGolemEntity golem = (CarvedIronGolemEntity) level.entities().stream().filter(e -> e instanceof CarvedIronGolemEntity).findFirst().orElseThrow();
        golem.m_8119_();

        assertEquals(11999, golem.getNetheriteTick());
    }

    @Test
    void riderComesOnAnArmouredHorse() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();

        CopperCarvedCompany.SummonCarvedRider(level, new BlockPos(0, 64, 0), 8);
        CarvedVillagerEntity rider = (CarvedVillagerEntity) level.entities().stream().filter(e -> e instanceof CarvedVillagerEntity).findFirst().orElseThrow();
        Horse horse = (Horse) rider.m_20202_();

        assertTrue(horse.m_30614_());
        assertEquals(BravirenVillageItems.VILLAGER_METAL_WAR_BEAST_ARMOR.get(), horse.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertEquals(5, horse.m_21230_());
    }
}
