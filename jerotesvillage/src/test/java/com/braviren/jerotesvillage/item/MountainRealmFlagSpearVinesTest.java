/*
 * Builds a 13 by 13 floor of bright cobblestone at y 63 through Launcher commands and summons a
 * wilderness rambler with a seeded random. It then holds the mountain realm flag spear in use for
 * 20 ticks, runs 20 more ticks, and looks for any BiteVinesEntity in a box around the floor.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.braviren.jerotesvillage.entity.Other.BiteVinesEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A thrown mountain realm flag spear that hit grows rings of bite vines on the solid floor around it. */
class MountainRealmFlagSpearVinesTest {
    @Test
    void theSpearGrowsBiteVinesOnTheFloor() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // x and z each run from -6 to 6 inclusive, 13 values each, so 169 blocks at y 63 give the
        // vines solid floor.
        for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) launcher.run("place jerotesvillage:bright_cobblestone " + x + " 63 " + z);
        // Seed 2 fixes the rambler's random rolls, so the outcome is the same on every run.
        launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage:wilderness_rambler")).f_19796_ = net.minecraft.util.RandomSource.m_216335_(2L);
        launcher.run("use jerotesvillage:mountain_realm_flag_spear 20");
        launcher.run("tick 20");

        // The box spans -10 to 10 in x and z, wider than the floor, and y 60 to 70 around the
        // floor's top. Vines anywhere on the floor count.
        assertFalse(launcher.level().m_45976_(BiteVinesEntity.class, new AABB(-10, 60, -10, 10, 70, 10)).isEmpty(), "no bite vines grew");
    }
}
