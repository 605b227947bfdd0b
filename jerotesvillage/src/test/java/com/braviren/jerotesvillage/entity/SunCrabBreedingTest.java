/*
 * Drives a launcher with text commands to summon two crabs and feed each one seagrass, then runs
 * 80 ticks and compares the crab lists taken before and after. The crabs helper rebuilds its list
 * from the level on every call, so the two lists are separate snapshots. The parent objects from
 * the first list are matched by identity against the second.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.SunCrabEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** Two sun crabs fed seagrass fall in love, meet and breed: the crab's own litter code adds one to three baby crabs. */
class SunCrabBreedingTest {
    @Test
    void twoFedCrabsMakeBabyCrabs() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.run("summon jerotesvillage:sun_crab");
        launcher.run("interact minecraft:seagrass");
        launcher.run("summon jerotesvillage:sun_crab");
        launcher.run("interact minecraft:seagrass");
        // Taken before ticking, so these exact objects can later be told apart from the newborns
        // with contains.
        List<SunCrabEntity> parents = crabs(launcher);
        assertTrue(parents.stream().allMatch(SunCrabEntity::m_27593_), "both crabs fell in love");

        launcher.run("tick 80");

        List<SunCrabEntity> crabs = crabs(launcher);
        List<SunCrabEntity> babies = crabs.stream().filter(SunCrabEntity::m_6162_).toList();
        // Babies are the crabs for which m_6162_ is true, and their number must be 1 to 3. The
        // non-babies must then be exactly the two parents, so a litter of 3 means 5 crabs in all.
        assertTrue(babies.size() >= 1 && babies.size() <= 3, "litter of " + babies.size());
        assertEquals(2, crabs.size() - babies.size());
        // After breeding, each parent must show a positive m_146764_ and m_27593_ false again.
        assertTrue(parents.stream().allMatch(p -> p.m_146764_() > 0 && !p.m_27593_()), "parents wait to breed again");
        assertFalse(babies.stream().anyMatch(parents::contains));
    }

    private static List<SunCrabEntity> crabs(Launcher launcher) {
        // Entities of any other type are filtered out. A fresh list is built on each call, so it
        // reflects the level at that moment.
        return launcher.level().entities().stream().filter(SunCrabEntity.class::isInstance).map(SunCrabEntity.class::cast).toList();
    }
}
