/*
 * Places two of the mod's blocks with the Launcher's place command and checks the block entity
 * found at launcher.front(). Each check covers the entity's class, and that m_58903_ gives back
 * the very type object registered in BravirenVillageBlockEntities. Each test loads the mod and
 * builds its own Launcher, so neither relies on the other's level.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBrushableBlockEntity;
import com.braviren.jerotesvillage.block.BaseBlock.ABaseSkullBlockEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A placed blamer head makes the mod's skull block entity, and the suspicious sun sand the mod's brushable
 * block entity, of the types init/BravirenVillageBlockEntities names for them.
 */
class HeadBlockEntityTest {
    @Test
    void placedHeadHasItsSkullEntity() {
        StandInModLoader.load(false);
        // The launcher prints into an in-memory stream that is never read, so the text its
        // commands print is dropped.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));

        launcher.run("place jerotesvillage:blamer_head");

        ABaseSkullBlockEntity head = assertInstanceOf(ABaseSkullBlockEntity.class, launcher.level().m_7702_(launcher.front()));
        // assertSame, not equals: the entity must hold the registered instance itself.
        assertSame(BravirenVillageBlockEntities.ABASE_SKULL_BLOCK.get(), head.m_58903_());
    }

    @Test
    void placedSuspiciousSunSandHasItsBrushableEntity() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));

        launcher.run("place jerotesvillage:suspicious_sun_sand");

        ABaseBrushableBlockEntity sand = assertInstanceOf(ABaseBrushableBlockEntity.class, launcher.level().m_7702_(launcher.front()));
        assertSame(BravirenVillageBlockEntities.ABASE_BRUSHABLE_BLOCK.get(), sand.m_58903_());
    }
}
