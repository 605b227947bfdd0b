/*
 * Summons a carved villager through a Launcher, runs the name command with a formatting code in
 * front of the text, and checks that m_21233_ then returns exactly 40.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A carved villager named "Enderman" (its formatting stripped) takes the enderman race, with its 40 health. */
class CarvedVillagerNameTest {
    @Test
    void aCarvedVillagerNamedEndermanTakesTheEndermanRace() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        CarvedVillagerEntity villager = (CarvedVillagerEntity) launcher.summon(new ResourceLocation("jerotesvillage:carved_villager"));
        // The section sign and the letter after it form a formatting code, so only the name with
        // that code removed reads as Enderman.
        launcher.run("name \u00a7dEnderman");

        assertEquals(40.0F, villager.m_21233_());
    }
}
