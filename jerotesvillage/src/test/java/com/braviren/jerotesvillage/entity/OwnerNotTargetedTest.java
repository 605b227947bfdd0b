package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A tamed big wool gemsbok hit by its owner does not turn on it: its canAttack refuses its owner as a target. */
class OwnerNotTargetedTest {
    @Test
    void aTamedGemsbokHitByItsOwnerDoesNotTargetIt() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        BigWoolGemsbokEntity gemsbok = (BigWoolGemsbokEntity) launcher.summon(new ResourceLocation("jerotesvillage", "big_wool_gemsbok"));
        // The owner is set before the hit, so the attacker in the next step is its owner.
        gemsbok.tame(launcher.player());

        launcher.run("attack minecraft:stick");
        // Two ticks give the target selection a chance to run after the hit.
        launcher.run("tick 2");

        // This passes when there is no target at all as well as when the target is someone else.
        assertNotSame(launcher.player(), gemsbok.m_5448_());
    }
}
