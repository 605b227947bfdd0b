/*
 * Summons a carved iron golem, hits it once with the spear through the Launcher, and checks the
 * health left.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A player's hit with the meror metal spear deals its tier's 7 (the tier's 7, the spear's -1 and the player's 1). */
class MerorMetalSpearTest {
    @Test
    void hitsForItsTiersDamage() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The golem is summoned through the Launcher so the attack command reaches it.
        LivingEntity golem = (LivingEntity) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage", "carved_iron_golem"));

        launcher.run("attack jerotesvillage:meror_metal_spear");

        // From 100 health, a 7 hit leaves 93.
        assertEquals(93.0F, golem.m_21223_(), 1.0E-4F);
    }
}
