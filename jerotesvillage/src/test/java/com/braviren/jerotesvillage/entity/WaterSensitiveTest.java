/*
 * Places minecraft:water at 0 64 0 before summoning the flamoar, runs one tick, then compares its
 * m_21223_ with m_21233_.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A flamoar, sensitive to water (its isSensitiveToWater), is hurt standing in water. */
class WaterSensitiveTest {
    @Test
    void aFlamoarInWaterIsHurt() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // Placed before the summon, so the water is already in the level when the single tick
        // runs.
        launcher.run("place minecraft:water 0 64 0");
        LivingEntity flamoar = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "flamoar"));

        launcher.run("tick 1");

        // Any loss at all passes, which holds only if the flamoar starts at its m_21233_ value.
        assertTrue(flamoar.m_21223_() < flamoar.m_21233_(), "the flamoar was not hurt by the water");
    }
}
