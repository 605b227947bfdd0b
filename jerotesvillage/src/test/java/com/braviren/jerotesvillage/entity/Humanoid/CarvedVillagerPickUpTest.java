/*
 * Summons a carved villager through a Launcher and sets its HEAD slot to ItemStack.f_41583_. It
 * adds an ItemEntity holding Items.f_42468_ at the villager's own coordinates and ticks once. It
 * then checks that the head slot holds that item and that the dropped entity is gone.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A carved villager (which picks up loot) puts on a helmet dropped at its feet, through its own equip rules. */
class CarvedVillagerPickUpTest {
    @Test
    void aCarvedVillagerPutsOnADroppedHelmet() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        CarvedVillagerEntity villager = (CarvedVillagerEntity) launcher.summon(new ResourceLocation("jerotesvillage:carved_villager"));
        villager.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // The item lies at the villager's exact position, because the test allows only a single
        // tick for it to be picked up.
        ItemEntity helmet = new ItemEntity(villager.m_9236_(), villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), new ItemStack(Items.f_42468_));
        villager.m_9236_().m_7967_(helmet);
        launcher.run("tick 1");
        assertSame(Items.f_42468_, villager.m_6844_(EquipmentSlot.HEAD).m_41720_());
        // m_213877_ must be true on this very entity, tying the head slot to this drop and not to
        // some other copy.
        assertTrue(helmet.m_213877_());
    }
}
