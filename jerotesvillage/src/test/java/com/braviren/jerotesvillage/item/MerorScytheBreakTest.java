/*
 * Loads the mod once and gives each test its own Launcher. The scythe test builds a 5-by-5 wall
 * with one different block, puts the scythe on cooldown with a sneaking use, breaks once, and
 * checks what is left and what dropped. The leaf test checks that its break leaves the block, then
 * that the scythe clears it.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A player breaking blocks: the meror scythe on cooldown takes the 5x5 of matching blocks across its look; the continuous cut leaf never breaks one. */
class MerorScytheBreakTest {
    /**
     * Output goes to a discarded in-memory stream. The field is rebuilt for each test method.
     */
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));

    /**
     * Static and run once before any test instance builds the field's Launcher.
     */
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    @Test
    void aScytheOnCooldownBreaksTheMatchingBlocksAroundTheMinedOne() {
        // A villager_block wall at x -3, covering y 62 to 66 and z -2 to 2, 25 blocks in all.
        for (int y = 62; y <= 66; y++) for (int z = -2; z <= 2; z++) launcher.run("place jerotesvillage:villager_block -3 " + y + " " + z);
        // Replaces the corner at y 66, z 2 with a block that does not match, which must be left
        // standing.
        launcher.run("place jerotesvillage:meror_metal_block -3 66 2");
        // The scythe is used while sneaking, and sneaking is turned off before the break.
        launcher.run("sneak on");
        launcher.run("use jerotesvillage:meror_scythe");
        launcher.run("sneak off");
        launcher.run("break jerotesvillage:meror_scythe");

        // Every cell must be empty except the metal corner.
        for (int y = 62; y <= 66; y++) for (int z = -2; z <= 2; z++) assertEquals(y == 66 && z == 2, !launcher.level().m_8055_(new BlockPos(-3, y, z)).m_60795_());
        // Counts item entities holding VILLAGER_BLOCK, not the items in them. 23 are expected.
        assertEquals(23, launcher.level().entities().stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(BravirenVillageItems.VILLAGER_BLOCK.get())).count());
        // After the break, the held scythe's m_41773_ reads 1.
        assertEquals(1, launcher.player().m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }

    @Test
    void theContinuousCutLeafRefusesToBreakABlock() {
        // One villager_block at the Launcher's default spot, which launcher.front() reads back.
        launcher.run("place jerotesvillage:villager_block");
        launcher.run("break jerotesvillage:continuous_cut_leaf");

        // The block in front must still stand after the leaf's break.
        assertFalse(launcher.level().m_8055_(launcher.front()).m_60795_());
        launcher.run("break jerotesvillage:meror_scythe");
        // The scythe clears the same block, which shows the block itself could be broken.
        assertTrue(launcher.level().m_8055_(launcher.front()).m_60795_());
    }
}
