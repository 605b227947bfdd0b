package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * Fed to its full temper, a wonderland bronco is tamed by the player riding it; off again, a saddle
 * goes on, a right click puts the player back on, and its forward key drives the bronco at the
 * bronco's ridden speed.
 */
class WonderlandBroncoRidingTest {
    @Test
    void theTamedSaddledBroncoCarriesItsRider() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        WonderlandBroncoEntity bronco = (WonderlandBroncoEntity) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage:wonderland_bronco"));
        ServerPlayer player = launcher.player();
        // 120 feedings; the loop does not stop early, so it feeds past the point where the temper
        // is full.
        for (int i = 0; i < 120; i++) launcher.run("interact minecraft:wheat");
        // The empty hand seats the player, and the 600 ticks of riding are what tame the bronco.
        launcher.run("interact minecraft:air");
        launcher.run("tick 600");
        assertTrue(bronco.isTame() && bronco.m_30614_());

        // Sneaking takes the player off; a tick passes before the saddle goes on and a plain click
        // seats the player again.
        launcher.run("sneak on");
        launcher.run("tick 1");
        launcher.run("interact minecraft:saddle");
        launcher.run("interact minecraft:air");
        double x = bronco.m_20185_();
        // A yaw of -90 faces +x, so all the forward travel shows up in x.
        player.m_146922_(-90.0F);
        player.f_20902_ = 1.0F;
        launcher.run("tick 10");

        assertSame(bronco, player.m_20202_());
        assertSame(player, bronco.m_6688_());
        // Expected x = start + 10 ticks × the attribute × 1.5; with 0.2 that is start + 3.0, give
        // or take 0.05.
        assertEquals(x + 10 * bronco.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_) * 1.5D, bronco.m_20185_(), 0.05D);
    }
}
