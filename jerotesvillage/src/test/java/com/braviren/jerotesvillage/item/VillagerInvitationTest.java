/*
 * Lays a 16 by 16 floor of bright cobblestone at y 63 directly through the level. It holds a
 * villager invitation in use for 20 ticks through the Launcher, then checks that some Villager
 * exists and that the main hand stack reports m_41619_.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A villager invitation held for a second on open ground spawns a villager near the player and is used up. */
class VillagerInvitationTest {
    @Test
    void heldASecondSpawnsAVillager() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // x runs from -12 to 3 and z from -8 to 7, sixteen values each, for 256 blocks of the
        // default state at y 63, set with flag 3.
        for (int x = -12; x < 4; x++) for (int z = -8; z < 8; z++) launcher.level().m_7731_(new BlockPos(x, 63, z), BravirenVillageBlocks.BRIGHT_COBBLESTONE.get().m_49966_(), 3);

        // 20 ticks is the one second of holding from the class comment.
        launcher.run("use jerotesvillage:villager_invitation 20");

        // anyMatch checks only that a villager appeared, not how many appeared or exactly where.
        assertTrue(launcher.level().entities().stream().anyMatch(e -> e instanceof Villager));
        assertTrue(launcher.player().m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }
}
