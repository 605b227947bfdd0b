/*
 * Uses a Launcher, whose console output goes to a discarded in-memory stream, to summon an
 * archnosed hornbeast. It makes the launcher's player its owner with m_21828_, passes false to
 * m_21839_, and summons a snowy ape. After five ticks the player hits with a stick, and after one
 * more tick the test checks that the hornbeast's m_5448_ is the ape.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A tamed archnosed hornbeast, with the game's owner-hurt target goals, turns on the mob its owner hits. */
class OwnerHurtGoalsTest {
    @Test
    void aTamedHornbeastTakesUpItsOwnersFight() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        ArchnosedHornbeastEntity hornbeast = (ArchnosedHornbeastEntity) launcher.summon(new ResourceLocation("jerotesvillage:archnosed_hornbeast"));
        // The owner is set directly instead of by feeding as in the bull test, so no random seed
        // is needed to make taming repeatable.
        hornbeast.m_21828_(launcher.player());
        hornbeast.m_21839_(false);
        Mob hit = (Mob) launcher.summon(new ResourceLocation("jerotesvillage:snowy_ape"));
        launcher.run("tick 5");
        launcher.run("attack minecraft:stick");
        // One tick after the hit gives the hornbeast's target goals a chance to run before the
        // assert reads m_5448_.
        launcher.run("tick 1");
        assertSame(hit, hornbeast.m_5448_());
    }
}
