/*
 * Summons a skeleton and a bull, then feeds the bull wheat until m_21824_ reports true. One
 * sneaking click sets its order, the skeleton mounts it, and then save runs. The bull is found
 * again in the level by type. It must be a new object with the same owner and getChangeType,
 * carrying one passenger whose m_20148_ matches the old rider's while being a new object itself.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A wilderness bull tamed with wheat and told to follow, with a mob riding it, comes back from
 * `save` (written through its own save code and made again from what was written) tame, with its
 * owner, its follow order and its rider.
 */
class WildernessBullSaveTest {
    @Test
    void aTamedBullKeepsItsOwnerOrderAndRiderAfterSave() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        Entity rider = launcher.summon(new ResourceLocation("jerotesvillage:second_rounder_skeleton"));
        WildernessBullEntity bull = (WildernessBullEntity) launcher.summon(new ResourceLocation("jerotesvillage:wilderness_bull"));
        // The seed is fixed before the wheat loop, so the number of feedings comes out the same on
        // every run.
        bull.f_19796_ = RandomSource.m_216335_(1L);
        // Stops as soon as m_21824_ is true. After 1000 tries without it the loop just ends, and
        // the tameness check on the loaded bull fails.
        for (int i = 0; i < 1000 && !bull.m_21824_(); i++) launcher.run("interact minecraft:wheat");
        launcher.run("sneak on");
        launcher.run("interact minecraft:air");
        launcher.run("sneak off");
        // Read back instead of assumed, so the test holds for whatever value the sneaking click
        // leaves.
        int order = bull.getChangeType();
        // Mounting comes after the order click and must succeed. Without it the rider checks after
        // save would have nothing to find.
        assertTrue(rider.m_20329_(bull));

        launcher.run("save");

        // findFirst takes the first bull listed. If the old object were still first, the
        // assertNotSame just below would fail.
        WildernessBullEntity loaded = (WildernessBullEntity) launcher.level().entities().stream().filter(e -> e instanceof WildernessBullEntity).findFirst().orElseThrow();
        assertNotSame(bull, loaded);
        assertTrue(loaded.m_21824_());
        assertSame(launcher.player(), loaded.m_269323_());
        assertEquals(order, loaded.getChangeType());
        assertEquals(1, loaded.m_20197_().size());
        // The rider is matched by m_20148_ because the passenger after save is a different object,
        // as the last check requires.
        assertEquals(rider.m_20148_(), loaded.m_20197_().get(0).m_20148_());
        assertNotSame(rider, loaded.m_20197_().get(0));
    }
}
