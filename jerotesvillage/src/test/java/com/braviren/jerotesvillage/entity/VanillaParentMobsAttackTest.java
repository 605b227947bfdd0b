package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * The mod's mobs whose fighting comes from the game's zombie, spider, skeleton, witch, enderman and
 * creeper hurt the player: the zombie, spider and bound zombie villager bite, the skeleton shoots, the witch
 * scholar throws potions (that splash on a stone floor), the ender stowaway strikes back once hit,
 * and the purple sand creeper explodes beside it.
 */
class VanillaParentMobsAttackTest {
    @Test
    void vanillaParentMobsHurtThePlayer() {
        StandInModLoader.load(false);
        // Each mob gets a fresh Launcher, so damage or entities from one mob never carry over to
        // the next.
        for (String id : new String[] {"second_rounder_zombie", "second_rounder_spider", "second_rounder_skeleton", "bound_zombie_villager", "witch_scholar", "ender_stowaway", "purple_sand_creeper"}) {
            Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
            // A 25 by 25 floor of RUIN_STONE_BRICKS at y 63, spanning -12..12, holds the player at
            // x -9 and lets the witch's potions splash.
            for (int x = -12; x <= 12; x++) {
                for (int z = -12; z <= 12; z++) launcher.level().m_46597_(new BlockPos(x, 63, z), BravirenVillageBlocks.RUIN_STONE_BRICKS.get().m_49966_());
            }
            launcher.player().m_6034_(-9.0D, 64.0D, 0.0D);
            // A fixed seed: its goals' chances come out the same on every run.
            launcher.summon(new ResourceLocation("jerotesvillage", id)).f_19796_ = RandomSource.m_216335_(1L);
            // The ender stowaway only fights back, so it is hit first; every other mob starts on
            // its own.
            if (id.equals("ender_stowaway")) launcher.run("attack minecraft:stick");
            float before = launcher.player().m_21223_();
            // Up to 30 rounds of 10 ticks (300 ticks in all); the loop stops at the first drop in
            // health.
            for (int i = 0; i < 30 && launcher.player().m_21223_() >= before; i++) launcher.run("tick 10");
            assertTrue(launcher.player().m_21223_() < before, id + " never hurt the player");
        }
    }
}
