package com.braviren.jerotesvillage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The copper carved company's netherite golem arrives clad for 12000 ticks, and its cladding wears off tick by tick. */
class CopperCarvedCompanyTest {
    @Test
    void netheriteGolemArrivesClad() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();

        CopperCarvedCompany.SummonNetheriteCarvedIronGolem(level, new BlockPos(0, 64, 0), 8);
        CarvedIronGolemEntity golem = (CarvedIronGolemEntity) level.entities().stream().filter(e -> e instanceof CarvedIronGolemEntity).findFirst().orElseThrow();
        // One tick takes the 12000 down to 11999: the cladding wears off by one each tick.
        golem.m_8119_();

        assertEquals(11999, golem.getNetheriteTick());
    }
}
