/*
 * Loads the mod once for the whole class and checks two things. First, the mod object is built and
 * its registers hold a particle type and a machine entry. Second, printing the registries and
 * running launcher commands into one print stream writes both the registry listing and an error
 * line for an unknown entity id.
 */
package com.braviren.jerotesvillage;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loads through the launcher's own loading, and its attached registers hold their entries. */
class ModLoadTest {
    @BeforeAll
    static void load() {
        // Runs once before both tests, so they share the registries this load fills.
        StandInModLoader.load(false);
    }

    @Test
    void theModIsConstructedAndItsRegistersAreFilled() {
        assertInstanceOf(BravirenVillage.class, StandInModLoader.mod(BravirenVillage.MODID));
        Object meror = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("jerotesvillage", "meror"));
        assertInstanceOf(SimpleParticleType.class, meror);
        assertNotNull(BravirenVillage.TABLET_PRESS_MACHINE);
    }

    @Test
    void theLauncherPrintsTheRegistriesAndReportsAWrongId() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so every line printed is in the byte buffer before it is read back
        // below.
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        StandInModLoader.printRegistries(out);
        Launcher launcher = new Launcher(out);
        // The launcher still reports success for an unknown id; the failure shows only in the
        // printed text.
        assertTrue(launcher.run("summon jerotesvillage:no_such_mob"));
        assertTrue(launcher.run("tick 1"));
        // The whole output is passed as the assertion message, so a failing check shows what was
        // printed.
        String text = bytes.toString(StandardCharsets.UTF_8);
        assertTrue(text.contains("minecraft:particle_type: "), text);
        assertTrue(text.contains("error: no entity type jerotesvillage:no_such_mob"), text);
    }
}
