/*
 * Uses a Launcher to summon a carved iron golem with netherite tick 12000 and a second rounder
 * zombie, and seeds both random sources with 1. It runs tick 5 until the zombie's health falls or
 * 20 runs pass. It then checks that the golem's m_5448_ is the zombie, that the zombie lost health
 * and that the netherite tick fell below 12000.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A netherite carved iron golem that a second rounder zombie walks up to targets the zombie and
 * hits it back, while its netherite tick runs down.
 */
class CarvedIronGolemFightTest {
    @Test
    void golemFightsTheZombie() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        CarvedIronGolemEntity golem = (CarvedIronGolemEntity) launcher.summon(new ResourceLocation("jerotesvillage", "carved_iron_golem"));
        // Both mobs get a random source seeded with 1, so their goals' chances repeat the same way
        // on every run.
        golem.f_19796_ = RandomSource.m_216335_(1L);
        golem.setNetheriteTick(12000);
        LivingEntity zombie = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "second_rounder_zombie"));
        zombie.f_19796_ = RandomSource.m_216335_(1L);
        float before = zombie.m_21223_();

        // At most 20 runs of five ticks, 100 ticks in all, stopping as soon as the zombie's health
        // is below its starting value.
        for (int i = 0; i < 20 && zombie.m_21223_() >= before; i++) launcher.run("tick 5");

        assertSame(zombie, golem.m_5448_());
        assertTrue(zombie.m_21223_() < before, "the golem never hit the zombie");
        // Starting from 12000, any counting down during those ticks shows as a smaller value.
        assertTrue(golem.getNetheriteTick() < 12000);
    }
}
