/*
 * Drives the game through a launcher's text commands. A brown venomous slug is summoned, hit with
 * a stick, and then used with a spirve insect net. The test reads the item in the player's main
 * hand, its PoisonTick tag value, and whether the slug is still alive.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.BrownVenomousSlugEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The insect net catches a hit brown venomous slug: the hand holds the captured slug, which keeps its poison window, and the slug is gone. */
class SlugCatchTest {
    @Test
    void theInsectNetCatchesTheSlug() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        BrownVenomousSlugEntity slug = (BrownVenomousSlugEntity) launcher.summon(new ResourceLocation("jerotesvillage", "brown_venomous_slug"));
        // The attack comes before the net, because the catch is described for a slug that has been
        // hit; the stick is the item used for that command.
        launcher.run("attack minecraft:stick");

        launcher.run("interact jerotesvillage:spirve_insect_net");

        ItemStack caught = launcher.player().m_21120_(InteractionHand.MAIN_HAND);
        assertSame(BravirenVillageItems.CAPTURED_BROWN_VENOMOUS_SLUG.get(), caught.m_41720_());
        // 160 is the PoisonTick value expected in the captured item's tag.
        assertEquals(160, caught.m_41783_().m_128451_("PoisonTick"));
        // The original slug entity must no longer be alive once it sits in the hand as an item.
        assertFalse(slug.m_6084_());
    }
}
