/*
 * Uses launcher commands to summon two soft spiral sheep, giving each one wheat right after it is
 * summoned, then runs 80 ticks. The level must then hold three soft spiral sheep, and m_6162_ must
 * be true for exactly one of them.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.SoftSpiralSheepEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** Two soft spiral sheep fed wheat meet and breed a soft spiral sheep lamb (the sheep's own offspring). */
class SoftSpiralSheepBreedingTest {
    @Test
    void twoFedSheepBreedALamb() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.run("summon jerotesvillage:soft_spiral_sheep");
        // Each interact command comes straight after its own summon, so it goes with the sheep
        // just summoned; both sheep must be fed for breeding to happen.
        launcher.run("interact minecraft:wheat");
        launcher.run("summon jerotesvillage:soft_spiral_sheep");
        launcher.run("interact minecraft:wheat");

        // Eighty ticks give the two fed sheep time to meet and breed before the count is taken.
        launcher.run("tick 80");

        List<SoftSpiralSheepEntity> sheep = launcher.level().entities().stream().filter(SoftSpiralSheepEntity.class::isInstance).map(SoftSpiralSheepEntity.class::cast).toList();
        assertEquals(3, sheep.size());
        assertTrue(sheep.stream().filter(SoftSpiralSheepEntity::m_6162_).count() == 1, "one lamb");
    }
}
