package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponIntruderEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A rushing serpon intruder that touches its target (pushes into it) hits it once and ends its rush; a target 20
 * blocks away starts no rush.
 */
class SerponIntruderRushTest {
    @Test
    void rushIntoTheTargetHitsIt() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        SerponIntruderEntity intruder = (SerponIntruderEntity) launcher.summon(new ResourceLocation("jerotesvillage", "serpon_intruder"));
        intruder.m_7678_(-3.7D, 64.0D, 0.0D, 0.0F, 0.0F);
        intruder.m_6710_(launcher.player());
        intruder.rushTick = 40;

        intruder.m_8107_();

        assertEquals(0, intruder.rushTick);
        assertTrue(launcher.player().m_21223_() < 20.0F, "the player was not hit");
    }

    @Test
    void noRushStartsAtATargetTwentyBlocksAway() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        SerponIntruderEntity intruder = (SerponIntruderEntity) launcher.summon(new ResourceLocation("jerotesvillage", "serpon_intruder"));

        // at one in 120 a tick, 1200 ticks within range start a rush all but surely
        for (int i = 0; i < 1200 && intruder.rushTick == 0; i++) {
            intruder.m_6034_(16.0D, 64.0D, 0.0D);
            intruder.m_6710_(launcher.player());
            intruder.m_8107_();
        }

        assertEquals(0, intruder.rushTick);
    }
}
