/*
 * Summons a carved villager through a Launcher and runs the attack command with a stick. After one
 * tick it checks the villager's m_6120_ against the player's m_20148_, along with m_21660_ and
 * m_6784_. It then clears m_6710_ and ticks twenty times to see m_5448_ come back as that same
 * player.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A carved villager a player hits stays angry at that player (its anger time, 20 to 39 seconds), and its target goal finds the player again. */
class CarvedVillagerAngerTest {
    @Test
    void aHitCarvedVillagerStaysAngryAtThePlayer() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        CarvedVillagerEntity villager = (CarvedVillagerEntity) launcher.summon(new ResourceLocation("jerotesvillage:carved_villager"));
        launcher.run("attack minecraft:stick");
        launcher.run("tick 1");
        assertEquals(launcher.player().m_20148_(), villager.m_6120_());
        // Both bounds are inclusive, so 400 and 780 pass while 399 or 781 fail.
        assertTrue(villager.m_21660_() && villager.m_6784_() >= 400 && villager.m_6784_() <= 780, "anger " + villager.m_6784_());

        // Passing null wipes out what the first tick set, so the check on m_5448_ passes only if
        // the villager finds the player again by itself.
        villager.m_6710_(null);
        launcher.run("tick 20");
        assertSame(launcher.player(), villager.m_5448_());
    }
}
