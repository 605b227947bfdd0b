package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A player jumps from a raised floor (a placed block, a lower floor under its way) holding the wonderlin hang glider or
 * the bright grass umbrella in use: falling, it drops no more than their 0.3 a tick and goes along its look (+x) at their
 * 2.0 or 0.3 a tick, off the floor; with neither it comes down on the floor where it jumped.
 */
class UmbrellaGlideTest {
    /** The player's position after each of 14 ticks from its jump, each tick run by the command. */
    private static Vec3[] jumpOff(String command) {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The raised floor is a single block at (-4, 63, 0). The lower floor at y 56 runs from x
        // -3 to 30 under the flight.
        launcher.run("place jerotesvillage:bright_cobblestone -4 63 0");
        for (int x = -3; x <= 30; x++) launcher.run("place jerotesvillage:bright_cobblestone " + x + " 56 0");
        launcher.run("jump");
        Vec3[] at = new Vec3[14];
        for (int i = 0; i < at.length; i++) {
            // Each command runs one tick, so at[i] is the position after i + 1 ticks.
            launcher.run(command);
            at[i] = launcher.player().m_20182_();
        }
        return at;
    }

    @Test
    void theGliderAndUmbrellaSlowTheFallAlongTheLook() {
        Vec3[] glider = jumpOff("use jerotesvillage:wonderlin_hang_glider 1");
        Vec3[] umbrella = jumpOff("use jerotesvillage:bright_grass_umbrella 1");
        Vec3[] none = jumpOff("tick 1");
        for (int i = 1; i < 14; i++) {
            // Each tick's drop may be at most 0.3, plus a small margin for rounding.
            assertTrue(glider[i - 1].f_82480_ - glider[i].f_82480_ <= 0.3D + 1.0E-6D, "glider tick " + i);
            assertTrue(umbrella[i - 1].f_82480_ - umbrella[i].f_82480_ <= 0.3D + 1.0E-6D, "umbrella tick " + i);
        }
        assertEquals(12.0D, glider[13].f_82479_, 1.0E-6D);
        assertTrue(glider[13].f_82480_ < 63.0D, "fell off the floor to " + glider[13].f_82480_);
        assertTrue(umbrella[13].f_82479_ > -2.5D && umbrella[13].f_82479_ < 0.0D, "went to x " + umbrella[13].f_82479_);
        assertTrue(umbrella[13].f_82480_ < 64.0D, "fell off the floor to " + umbrella[13].f_82480_);
        // With no item the player lands back on the raised block, at x -4 and y 64.
        assertEquals(-4.0D, none[13].f_82479_, 1.0E-6D);
        assertEquals(64.0D, none[13].f_82480_, 1.0E-6D);
    }
}
