/*
 * Summons one cockroach through the launcher and reads two values at once, with no ticking:
 * getSize_2 must be 4 and m_20205_ must be 0.36.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A summoned cave cockroach takes the size its own dimensions give (0.1 a size unit). */
class VirtualCaveCockroachSizeTest {
    @Test
    void aSummonedCockroachTakesItsOwnSize() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        VirtualCaveCockroachEntity roach = (VirtualCaveCockroachEntity) launcher.summon(new ResourceLocation("jerotesvillage", "virtual_cave_cockroach"));
        // Read before any tick, so the size must already be set when the summon returns.
        assertEquals(4, roach.getSize_2());
        // Compared within 1.0E-5 because a float result may not land exactly on 0.36.
        assertEquals(0.36F, roach.m_20205_(), 1.0E-5F);
    }
}
