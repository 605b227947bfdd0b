/*
 * Uses Launcher commands to place and right-click a black yellow door, then a wonderland trapdoor
 * at 0 64 0. After each click it reads the block's open property.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A placed black yellow door (an ABaseDoorBlockWood) opens, both halves, when the player right-clicks it; so does a trapdoor whose block set lets hands open it. */
class WoodenDoorTest {
    @Test
    void handOpensBothHalves() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The door is placed at front(), and its upper half at the position above.
        BlockPos pos = launcher.front();

        launcher.run("place jerotesvillage:black_yellow_door");
        launcher.run("click");

        assertTrue(launcher.level().m_8055_(pos).m_61143_(DoorBlock.f_52727_));
        // The click hits the lower half, so the upper half being open shows that the door opens as
        // a whole.
        assertTrue(launcher.level().m_8055_(pos.m_7494_()).m_61143_(DoorBlock.f_52727_));
    }

    @Test
    void handOpensATrapdoor() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.run("place jerotesvillage:wonderland_trapdoor 0 64 0");
        // minecraft:air as the item makes the click an empty-handed one, aimed at the trapdoor's
        // coordinates.
        launcher.run("click minecraft:air 0 64 0");

        assertTrue(launcher.level().m_8055_(new BlockPos(0, 64, 0)).m_61143_(BlockStateProperties.f_61446_));
    }
}
