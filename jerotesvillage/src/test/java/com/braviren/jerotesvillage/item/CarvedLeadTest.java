/*
 * Lays a stone floor, fixes the player's random source, and uses the carved lead through the
 * Launcher. It then finds the llama that appears, checks m_21523_, moves the player 12 blocks
 * along x, and after 60 ticks checks that the llama is within 4 blocks.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CarvedLlamaEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The carved lead, held 20 ticks, summons a carved llama on a lead to the player, which walks after the player. */
class CarvedLeadTest {
    @Test
    void theLeashedLlamaFollowsThePlayer() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // A bright cobblestone floor at y 63, spanning x from -10 to 2 and z from -4 to 4.
        for (int x = -10; x <= 2; x++) for (int z = -4; z <= 4; z++) launcher.run("place jerotesvillage:bright_cobblestone " + x + " 63 " + z);
        // Seeds the player's random source with 1, so where the llama appears repeats across runs.
        launcher.player().f_19796_ = RandomSource.m_216335_(1L);
        launcher.run("use jerotesvillage:carved_lead 25");
        // Searches the box from -20 60 -20 to 20 70 20, and get(0) fails the test if no llama
        // landed in it.
        CarvedLlamaEntity llama = launcher.level().m_45976_(CarvedLlamaEntity.class, new AABB(-20, 60, -20, 20, 70, 20)).get(0);
        // The llama's random source is seeded too, so its walk repeats.
        llama.f_19796_ = RandomSource.m_216335_(1L);
        // The llama must report m_21523_ right after it appears.
        assertTrue(llama.m_21523_());
        launcher.run("move -12 64 0");
        launcher.run("tick 60");
        // The message prints the llama's position when it lags 4 blocks or more behind.
        assertTrue(llama.m_20270_(launcher.player()) < 4.0F, llama.m_20182_().toString());
    }
}
