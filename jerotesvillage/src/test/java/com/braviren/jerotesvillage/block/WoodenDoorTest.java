package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A placed black yellow door (an ABaseDoorBlockWood) opens, both halves, when the player right-clicks it. */
class WoodenDoorTest {
    @Test
    void handOpensBothHalves() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        BlockPos pos = launcher.front();

        launcher.run("place jerotesvillage:black_yellow_door");
        launcher.run("click");

        assertTrue(launcher.level().m_8055_(pos).m_61143_(DoorBlock.f_52727_));
        assertTrue(launcher.level().m_8055_(pos.m_7494_()).m_61143_(DoorBlock.f_52727_));
    }
}
