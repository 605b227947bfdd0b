package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.GlowSparrowEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A glow sparrow fed seeds is tamed by that player (one chance in three each), sits, stands up on
 * the owner's next click, and then flies after its owner; its owner is saved with it.
 */
class GlowSparrowTamingTest {
    @Test
    void tamedSparrowHasItsOwnerAndFollows() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        GlowSparrowEntity sparrow = (GlowSparrowEntity) launcher.summon(new ResourceLocation("jerotesvillage", "glow_sparrow"));
        // Each feeding tames with one chance in three, so 40 feedings all fail only about once in
        // ten million runs ((2/3)^40 ≈ 9e-8). The loop stops at the first success, so no seeds are
        // fed after taming.
        for (int i = 0; i < 40 && !sparrow.m_21824_(); i++) launcher.run("interact minecraft:wheat_seeds");
        assertTrue(sparrow.m_21824_());
        assertSame(launcher.player(), sparrow.m_269323_());
        assertTrue(sparrow.m_21827_(), "tamed sparrows sit first");
        assertTrue(sparrow.m_20240_(new CompoundTag()).m_128403_("Owner"));

        // The owner's next click makes the tamed sparrow stand. It has to stand before the owner
        // moves away, or the follow check below cannot pass.
        launcher.run("interact minecraft:stick");
        assertFalse(sparrow.m_21827_());
        // The owner moves 12 blocks off. After 20 ticks the sparrow must be within 5 blocks of it.
        launcher.player().m_6034_(-12.0D, 64.0D, 0.0D);
        launcher.run("tick 20");

        assertTrue(sparrow.m_20270_(launcher.player()) < 5.0F, "sparrow " + sparrow.m_20270_(launcher.player()) + " blocks from its owner");
    }
}
