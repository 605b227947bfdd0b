/*
 * Two tests on a carved villager summoned through a Launcher. The first calls trustsBy with the
 * player, notes the Item in its m_21205_ stack, calls m_6074_, and searches a box for an
 * ItemEntity of that Item. The second adds two random UUIDs with addTrustedUUID, adds the first
 * one again, and checks that trusts answers true for both.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A carved villager that came to trust a player drops what it holds when it dies (its drop chances are set to always). */
class CarvedVillagerTrustDropTest {
    @Test
    void aTrustingCarvedVillagerDropsItsWeaponOnDeath() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        CarvedVillagerEntity villager = (CarvedVillagerEntity) launcher.summon(new ResourceLocation("jerotesvillage:carved_villager"));
        villager.trustsBy(launcher.player());
        // This is read before m_6074_, because the held stack is what the search below must find
        // afterwards.
        net.minecraft.world.item.Item held = villager.m_21205_().m_41720_();
        villager.m_6074_();

        // The box spans x and z from -20 to 20 and y from 50 to 80, and any one matching
        // ItemEntity inside it is enough.
        assertTrue(villager.m_9236_().m_45976_(ItemEntity.class, new AABB(-20, 50, -20, 20, 80, 20)).stream().anyMatch(item -> item.m_32055_().m_41720_() == held), "it dropped no " + held);
    }

    @Test
    void trustingTheFirstPlayerAgainKeepsTheSecond() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        CarvedVillagerEntity villager = (CarvedVillagerEntity) launcher.summon(new ResourceLocation("jerotesvillage:carved_villager"));
        java.util.UUID first = java.util.UUID.randomUUID(), second = java.util.UUID.randomUUID();
        villager.addTrustedUUID(first);
        villager.addTrustedUUID(second);
        villager.addTrustedUUID(first);

        assertTrue(villager.trusts(first) && villager.trusts(second));
    }
}
