package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseSkullBlockEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A placed blamer head makes the mod's skull block entity, of the type init/BravirenVillageBlockEntities names for the heads. */
class HeadBlockEntityTest {
    @Test
    void placedHeadHasItsSkullEntity() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));

        launcher.run("place jerotesvillage:blamer_head");

        ABaseSkullBlockEntity head = assertInstanceOf(ABaseSkullBlockEntity.class, launcher.level().m_7702_(launcher.front()));
        assertSame(BravirenVillageBlockEntities.ABASE_SKULL_BLOCK.get(), head.m_58903_());
    }
}
