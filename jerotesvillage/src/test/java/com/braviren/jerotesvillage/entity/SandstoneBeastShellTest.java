/*
 * Each test calls stoneAfter with an item id. The helper builds its own launcher and sandstone
 * beast, ticks once, and requires the beast to be stone at that point. It then sends up to 30
 * interact commands with the item and reports whether the beast is still stone. The pickaxe test
 * expects false and the stick test expects true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.SandstoneBeastEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A grown sandstone beast hardens into stone; a pickaxe (in the pickaxes tag) breaks its shell, a stick never does. */
class SandstoneBeastShellTest {
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    /**
     * A new Launcher per call means the two tests never share a beast or a world.
     */
    private static boolean stoneAfter(String item) {
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        SandstoneBeastEntity beast = (SandstoneBeastEntity) launcher.summon(new ResourceLocation("jerotesvillage", "sandstone_beast"));
        launcher.run("tick 1");
        // This precondition fails fast if the beast did not harden on its first tick, before any
        // interaction could be blamed.
        assertTrue(beast.isStone());
        // The loop stops as soon as the shell breaks. With the stick, all 30 interactions run and
        // the beast must still be stone afterwards.
        for (int i = 0; i < 30 && beast.isStone(); i++) launcher.run("interact " + item);
        return beast.isStone();
    }

    @Test
    void aPickaxeBreaksTheShell() {
        assertFalse(stoneAfter("minecraft:netherite_pickaxe"));
    }

    @Test
    void aStickDoesNot() {
        assertTrue(stoneAfter("minecraft:stick"));
    }
}
