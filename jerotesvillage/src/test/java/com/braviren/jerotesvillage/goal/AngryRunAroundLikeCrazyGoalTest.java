/*
 * Summons a wonderland bronco, gives it true and 2000 through two setters, moves it to (20, 64,
 * 20) and has the player interact with an empty hand. After one tick its path target must lie
 * close by; after 600 more ticks the player must no longer be riding anything.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** An angry tamed wonderland bronco with a rider runs about near where it stands (AngryRunAroundLikeCrazyGoal) and throws its rider off. */
class AngryRunAroundLikeCrazyGoalTest {
    @Test
    void anAngryTamedBroncoRunsNearbyAndThrowsItsRider() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        WonderlandBroncoEntity bronco = (WonderlandBroncoEntity) launcher.summon(new ResourceLocation("jerotesvillage", "wonderland_bronco"));
        bronco.m_30651_(true);
        bronco.m_7870_(2000);
        bronco.m_6034_(20.0D, 64.0D, 20.0D);
        // An empty hand; the last check expects the player to have been riding and then thrown
        // off.
        launcher.run("interact minecraft:air");
        launcher.run("tick 1");

        BlockPos to = bronco.m_21573_().m_26567_();
        // The limit 5*5 + 4*4 + 5*5 = 66 is a squared distance: up to 5 blocks along x and z and 4
        // along y. A null path target fails the check as well.
        assertTrue(to != null && to.m_123331_(bronco.m_20183_()) <= 5 * 5 + 4 * 4 + 5 * 5, "the bronco runs to " + to + " from " + bronco.m_20183_());
        // 600 ticks give the bronco time to throw its rider.
        launcher.run("tick 600");
        assertNull(launcher.player().m_20202_(), "the rider was not thrown off");
    }
}
