/*
 * Summons two broncos one at a time, tames each with tame(player) and feeds it wheat straight
 * away, checking m_27593_ after each feeding. After 100 ticks it searches a box built from the
 * player's m_20191_ for any bronco whose m_6162_ is true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** Two tamed wonderland broncos fed wheat at full health fall in love and have a foal. */
class WonderlandBroncoBreedingTest {
    @Test
    void fedTamedBroncosHaveAFoal() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        for (int i = 0; i < 2; i++) {
            WonderlandBroncoEntity bronco = (WonderlandBroncoEntity) launcher.summon(new ResourceLocation("jerotesvillage:wonderland_bronco"));
            bronco.tame(launcher.player());
            launcher.run("interact minecraft:wheat");
            assertTrue(bronco.m_27593_());
        }
        launcher.run("tick 100");
        // The parents may be in the list as well, so the test asks only whether any bronco has
        // m_6162_ true, not how many.
        assertTrue(launcher.player().m_9236_().m_45976_(WonderlandBroncoEntity.class, launcher.player().m_20191_().m_82400_(32.0D)).stream().anyMatch(WonderlandBroncoEntity::m_6162_));
    }
}
