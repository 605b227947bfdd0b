/*
 * Runs one use of a continuous cut leaf through the launcher and expects the main-hand stack to
 * end with a damage value of 1.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A continuous cut leaf held in use stops at 30 ticks and wears 1 durability there. */
class ContinuousCutLeafTest {
    @Test
    void heldUseWearsTheBladeAtThirtyTicks() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // A single use command; nothing else in the test touches the item's durability.
        launcher.run("use jerotesvillage:continuous_cut_leaf");

        // A damage value of 1 means exactly one point of durability was lost.
        assertEquals(1, launcher.player().m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }
}
