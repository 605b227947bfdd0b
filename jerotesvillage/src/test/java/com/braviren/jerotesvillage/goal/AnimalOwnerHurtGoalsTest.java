/*
 * Uses a Launcher, whose console output goes to a throwaway byte stream, to summon a wilderness
 * bull. It feeds the bull wheat until m_21824_ turns true and then interacts with it by hand while
 * sneaking. Next it summons a snowy ape, has the player hit it with a stick, and checks that the
 * bull's m_5448_ is that ape. Finally it discards the ape, has a second ape deal 1 damage to the
 * player, and checks that m_5448_ moves to the new ape.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A tamed wilderness bull told to follow turns on the mob its owner hits, and on the mob that hurts its owner. */
class AnimalOwnerHurtGoalsTest {
    @Test
    void aTamedBullTakesUpItsOwnersFights() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        WildernessBullEntity bull = (WildernessBullEntity) launcher.summon(new ResourceLocation("jerotesvillage:wilderness_bull"));
        ServerPlayer player = launcher.player();
        // Seeding the bull's random with 1 fixes the outcome of each wheat feeding, so the loop
        // below ends at the same attempt on every run.
        bull.f_19796_ = RandomSource.m_216335_(1L);
        // At most 1000 feedings are tried; if m_21824_ never turns true, the loop just stops and
        // the later asserts fail.
        for (int i = 0; i < 1000 && !bull.m_21824_(); i++) launcher.run("interact minecraft:wheat");
        // Sneaking is on only for the empty-hand interact and is turned off right after, so the
        // stick attack is not made while sneaking.
        launcher.run("sneak on");
        launcher.run("interact minecraft:air");
        launcher.run("sneak off");

        Mob hit = (Mob) launcher.summon(new ResourceLocation("jerotesvillage:snowy_ape"));
        launcher.run("tick 5");
        launcher.run("attack minecraft:stick");
        launcher.run("tick 1");
        assertSame(hit, bull.m_5448_());

        // The first ape is removed so that only one candidate remains for the second fight; if it
        // stayed, m_5448_ could still point at it and assertSame would fail.
        hit.m_146870_();
        Mob hurter = (Mob) launcher.summon(new ResourceLocation("jerotesvillage:snowy_ape"));
        // The damage source is built from the player's m_269291_ with the hurter passed in, which
        // ties the 1.0F of damage to that ape.
        player.m_6469_(player.m_269291_().m_269333_(hurter), 1.0F);
        launcher.run("tick 1");
        assertSame(hurter, bull.m_5448_());
    }
}
