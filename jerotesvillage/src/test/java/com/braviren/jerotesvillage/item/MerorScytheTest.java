/*
 * Two checks on the meror scythe, each loading the mod first. One calls the item's m_7203_
 * directly on a fresh ServerLevel and counts the MerorScytheShootEntity instances whose m_19749_
 * is the player. The other drives a Launcher with text commands: it summons two villagers and
 * moves the player, attacks with the scythe, then reads m_41773_ on the stack in the player's
 * hand.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorScytheShootEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** Using the meror scythe sends out one cut into the level, owned by the user; a hit that sweeps a mob beside the target costs one point of durability. */
class MerorScytheTest {
    @Test
    void useSendsOutOneCut() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.MEROR_SCYTHE.get()));

        BravirenVillageItems.MEROR_SCYTHE.get().m_7203_(level, player, InteractionHand.MAIN_HAND);

        // The filter keeps only cuts whose m_19749_ is this very player, compared by reference. A
        // count of 1 rules out both no cut and a second cut.
        assertEquals(1, level.entities().stream().filter(e -> e instanceof MerorScytheShootEntity cut && cut.m_19749_() == player).count());
    }

    @Test
    void aSweepingHitCostsOnePoint() {
        StandInModLoader.load(false);
        // Launcher output goes to an in-memory stream that the test never reads.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        launcher.run("summon minecraft:villager");
        launcher.run("summon minecraft:villager");
        // This move places the player so that the attack reaches one villager with the other
        // beside it. That makes the hit a sweep, which the class comment ties to the one point of
        // wear.
        launcher.run("move -1 64 3");

        launcher.run("attack jerotesvillage:meror_scythe");

        assertEquals(1, launcher.player().m_21205_().m_41773_());
    }
}
