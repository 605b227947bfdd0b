/*
 * Summons an animated armour through a Launcher that is driven by text commands. It puts the mod's
 * greatsword in its main hand and leaves the off hand empty, then runs an attack and five ticks.
 * Finally it checks that the armour is using an item and that the item is the greatsword.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** An angry animated armour holding a two-handed weapon (the mod's greatsword) with an empty off hand raises it to guard. */
class AnimatedArmorTwoHandedGuardTest {
    @Test
    void anAngryAnimatedArmourRaisesItsGreatsword() {
        StandInModLoader.load(false);
        // The launcher's output goes to an in-memory UTF-8 buffer with autoflush on, and nothing
        // reads it back.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The entity is summoned by its registry id, and the cast needs that id to produce an
        // AnimatedArmorEntity.
        AnimatedArmorEntity armour = (AnimatedArmorEntity) launcher.summon(new ResourceLocation("jerotesvillage:animated_armor"));
        // Only the main hand is set, which leaves the off hand empty as the guard case needs.
        armour.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.MEROR_METAL_GREATSWORD.get()));
        // Runs the attack first, then five ticks, so the armour has time to react before the
        // assertions.
        launcher.run("attack minecraft:stick");
        launcher.run("tick 5");

        assertTrue(armour.m_6117_(), "it raised nothing");
        // assertSame compares references, so the item in use must be the very object the
        // registry's get() returns.
        assertSame(BravirenVillageItems.MEROR_METAL_GREATSWORD.get(), armour.m_21211_().m_41720_());
    }
}
