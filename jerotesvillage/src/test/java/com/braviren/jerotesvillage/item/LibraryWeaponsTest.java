package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A player's hits with weapons on the library's hammer and javelin: the meror metal mace deals its tier's 25 (22.5 per second at
 * 0.9 hits, the mace's -1 and the player's 1), the ominous javelin its 6 and the player's 1.
 */
class LibraryWeaponsTest {
    @Test
    void theMaceAndTheJavelinHitForTheirDamage() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        LivingEntity struck = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "carved_iron_golem"));
        launcher.run("attack jerotesvillage:meror_metal_mace");
        assertEquals(75.0F, struck.m_21223_(), 1.0E-3F);

        struck = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "carved_iron_golem"));
        launcher.run("attack jerotesvillage:ominous_javelin");
        assertEquals(93.0F, struck.m_21223_(), 1.0E-3F);
    }
}
