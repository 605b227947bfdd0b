/*
 * Creates an arc arrow with the launcher's player as its owner argument and places it at (-3.5,
 * 64, 0). It sets f_36703_, adds the arrow to the launcher's level, and runs a single tick. It
 * then checks that the arrow is gone and that the arrow item is somewhere in the player's
 * inventory.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ArcArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A player walking over an arc arrow it shot, lying in the ground, picks it up (its playerTouch). */
class PlayerPicksUpArrowTest {
    @Test
    void playerTakesBackItsLandedArrow() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The player passed here is the same one whose inventory is searched at the end.
        ArcArrowEntity arrow = new ArcArrowEntity(launcher.level(), launcher.player(), new ItemStack(BravirenVillageItems.ARC_ARROW.get()));
        arrow.m_6034_(-3.5D, 64.0D, 0.0D);
        // f_36703_ is set before the arrow enters the level, so the first and only tick already
        // sees it.
        arrow.f_36703_ = true;
        launcher.level().m_7967_(arrow);

        launcher.run("tick 1");

        assertTrue(arrow.m_213877_(), "the arrow is still there");
        // The whole items list is scanned, and the item is matched by reference against the
        // registered arc arrow.
        assertTrue(launcher.player().m_150109_().items.stream().anyMatch(s -> s.m_41720_() == BravirenVillageItems.ARC_ARROW.get()), "the player does not hold the arrow");
    }
}
