/*
 * Measures the crab's distance from the player with m_20270_ three times: at summon, after 40
 * ticks of the player using seagrass, and after 40 more ticks once the player has struck it with a
 * stick. The first gap must shrink by over one block, and the last must exceed the tempted gap by
 * over two.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.SunCrabEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A sun crab walks up to a player holding seagrass (its tempt goal), and runs off from the player once hit (its panic goal). */
class SunCrabTemptAndPanicTest {
    @Test
    void crabComesToItsFoodAndFleesWhenHit() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        SunCrabEntity crab = (SunCrabEntity) launcher.summon(new ResourceLocation("jerotesvillage", "sun_crab"));
        // Baseline gap. A crab that starts within one block of the player could never pass the
        // tempt check below.
        float start = crab.m_20270_(launcher.player());

        launcher.run("use minecraft:seagrass");
        launcher.run("tick 40");
        float tempted = crab.m_20270_(launcher.player());
        assertTrue(tempted < start - 1.0F, "tempted crab came from " + start + " to " + tempted);

        launcher.run("attack minecraft:stick");
        launcher.run("tick 40");
        // Compared with the tempted distance, not the start. For example, a start of 6 and a
        // tempted gap of 2 need the crab beyond 4 after fleeing.
        assertTrue(crab.m_20270_(launcher.player()) > tempted + 2.0F, "hit crab fled to " + crab.m_20270_(launcher.player()));
    }
}
