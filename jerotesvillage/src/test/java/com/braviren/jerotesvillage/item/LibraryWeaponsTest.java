package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * A player's hits with weapons on the library's tools: the meror metal mace deals its tier's 25 (22.5 per second at
 * 0.9 hits, the mace's -1 and the player's 1), the ominous javelin its 6 (its figure counts the player's 1 in); the
 * corrosiver claw's and the drought wildfire shield's own attackUse run on the mob hit, and the shield's blockUse on a
 * mob whose hit it blocks (the fire it sets burns).
 */
class LibraryWeaponsTest {
    /**
     * Each call summons a fresh golem, so each hit is measured from full health: 100 - 25 = 75 and
     * 100 - 6 = 94.
     */
    private static LivingEntity hit(Launcher launcher, String item) {
        LivingEntity struck = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "carved_iron_golem"));
        launcher.run("attack jerotesvillage:" + item);
        return struck;
    }

    @Test
    void theLibraryWeaponsHitForTheirDamage() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        assertEquals(75.0F, hit(launcher, "meror_metal_mace").m_21223_(), 1.0E-3F);
        assertEquals(94.0F, hit(launcher, "ominous_javelin").m_21223_(), 1.0E-3F);
    }

    @Test
    void theLibraryToolsWithEffectsActOnHitAndBlock() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        LivingEntity clawed = hit(launcher, "corrosiver_claw");
        assertTrue(clawed.m_21023_(BravirenVillageMobEffects.CORROSIVE.get()));
        // After the claw hit, m_146888_ must read exactly 280.
        assertEquals(280, clawed.m_146888_());
        // The shield's hit must leave its golem m_6060_.
        assertTrue(hit(launcher, "drought_wildfire_shield").m_6060_());

        LivingEntity deer = (LivingEntity) launcher.summon(new ResourceLocation("jerotesvillage", "cloud_fur_deer"));
        launcher.player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("jerotesvillage", "drought_wildfire_shield"))));
        // The shield is raised and held for 5 ticks before the deer's 2 damage arrives, so the
        // block is in effect and health stays at 20.
        launcher.player().m_6672_(InteractionHand.MAIN_HAND);
        launcher.tick(5);
        launcher.player().m_6469_(deer.m_269291_().m_269333_(deer), 2.0F);
        assertEquals(20.0F, launcher.player().m_21223_(), 1.0E-3F);
        assertTrue(deer.m_6060_());
        float before = deer.m_21223_();
        // The health drop over 40 ticks shows the fire burns and is not only flagged.
        launcher.tick(40);
        assertTrue(deer.m_21223_() < before, "its fire hurts it");
    }
}
