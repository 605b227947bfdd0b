package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A wilderness bull tamed with wheat and told to follow (its owner sneaks and clicks it) walks
 * after its owner who walked 30 blocks away; told to sit, it stays where it is.
 */
class WildernessBullOrdersTest {
    @Test
    void theBullFollowsOnTheFollowOrderAndStaysOnTheSitOrder() {
        StandInModLoader.load(false);
        // The bytes are kept so the chat lines printed to the stream can be searched below.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        WildernessBullEntity bull = (WildernessBullEntity) launcher.summon(new ResourceLocation("jerotesvillage:wilderness_bull"));
        ServerPlayer player = launcher.player();
        // A fixed seed: its goals' chances come out the same on every run.
        bull.f_19796_ = RandomSource.m_216335_(1L);
        // Feed until tamed, with at most 1000 tries; the fixed seed above makes the number of
        // tries the same on every run.
        for (int i = 0; i < 1000 && !bull.m_21824_(); i++) launcher.run("interact minecraft:wheat");

        // The order is given by one click while sneaking, with sneaking turned off again before
        // the walk.
        launcher.run("sneak on");
        launcher.run("interact minecraft:air");
        launcher.run("sneak off");
        // The player walks 26 blocks off and then gives the bull 40 ticks to close in to under 4
        // blocks.
        launcher.run("move 26 64 0");
        launcher.run("tick 40");

        assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("chat: talk.braviren.pose_2"));
        assertTrue(bull.m_20270_(player) < 4.0F, "bull at " + bull.m_20182_() + ", player at " + player.m_20182_());

        launcher.run("sneak on");
        // Three more sneak clicks must leave the order at 1, which is checked below.
        for (int i = 0; i < 3; i++) launcher.run("interact minecraft:air");
        launcher.run("sneak off");
        // The bull's x is taken before the player leaves, so any step the bull takes afterward
        // shows.
        double x = bull.m_20185_();
        launcher.run("move 56 64 0");
        launcher.run("tick 40");

        assertEquals(1, bull.getChangeType());
        assertEquals(x, bull.m_20185_(), 0.01D);
        // This proves the player really went away, so a bull that stayed put counts as having
        // obeyed.
        assertTrue(player.m_20185_() > 55.0D);
    }
}
