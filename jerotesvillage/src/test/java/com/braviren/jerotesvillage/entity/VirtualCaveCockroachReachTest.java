package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A summoned cave cockroach takes the size its own dimensions give (0.1 a size unit), so its melee reach (its own attack box) is a small one's. */
class VirtualCaveCockroachReachTest {
    @Test
    void aSmallCockroachReachesOnlyASmallOnesWay() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        VirtualCaveCockroachEntity roach = (VirtualCaveCockroachEntity) launcher.summon(new ResourceLocation("jerotesvillage", "virtual_cave_cockroach"));
        ServerPlayer player = launcher.player();
        assertEquals(4, roach.getSize_2());
        assertEquals(0.36F, roach.m_20205_(), 1.0E-5F);

        // its box's half width 0.18, widened by 0.83 and 0.02, meets the player's box (half width 0.3) within 1.33
        player.m_6034_(roach.m_20185_() + 1.2D, roach.m_20186_(), roach.m_20189_());
        assertTrue(roach.m_217066_(player));
        player.m_6034_(roach.m_20185_() + 1.5D, roach.m_20186_(), roach.m_20189_());
        assertFalse(roach.m_217066_(player));
    }
}
