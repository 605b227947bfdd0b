package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A saddled wonderland bronco jumps under its rider who presses jump, as high as its jump strength (its getCustomJump). */
class WonderlandBroncoJumpTest {
    @Test
    void aRiddenBroncoJumps() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        WonderlandBroncoEntity bronco = (WonderlandBroncoEntity) launcher.summon(new ResourceLocation("jerotesvillage", "wonderland_bronco"));
        bronco.m_5853_(null);
        launcher.run("interact minecraft:stick");
        launcher.run("tick 1");

        launcher.run("jump");
        launcher.run("tick 2");

        assertTrue(bronco.m_20186_() > 64.5D, "the bronco did not jump: it is at " + bronco.m_20182_());
    }
}
