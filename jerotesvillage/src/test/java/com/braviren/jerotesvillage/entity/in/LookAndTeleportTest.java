/*
 * Drives a launcher whose output is thrown away. A frost yeti is summoned, the exploration eye is
 * used with argument 5, and the menu the player then has open must be bound to that yeti. The yeti
 * is then removed and a purple sand hag is summoned, and its misty step must carry it more than
 * one block.
 */
package com.braviren.jerotesvillage.entity.in;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.world.inventory.MobInventoryGUIMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The exploration eye finds the mob the player looks at (a living mob can be picked); the purple sand hag's misty step teleports it. */
class LookAndTeleportTest {
    @Test
    void theEyeOpensTheLookedAtMobAndTheHagStepsAway() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        Entity yeti = launcher.summon(new ResourceLocation("jerotesvillage:frost_yeti"));
        launcher.run("use jerotesvillage:aa_exploration_eye 5");
        assertSame(yeti, assertInstanceOf(MobInventoryGUIMenu.class, launcher.player().f_36096_).boundEntity);

        yeti.m_146870_();
        Entity hag = launcher.summon(new ResourceLocation("jerotesvillage:purple_sand_hag"));
        // Lays ruin stone bricks at y = 63 over x from -32 to 32 and z from -30 to 34, a 65 by 65
        // floor, so the hag has ground under any spot the step picks.
        for (int x = -32; x <= 32; x++) for (int z = -30; z <= 34; z++) launcher.level().m_46597_(new BlockPos(x, 63, z), BravirenVillageBlocks.RUIN_STONE_BRICKS.get().m_49966_());
        // A fixed seed makes the hag's random picks the same on every run.
        hag.f_19796_ = RandomSource.m_216335_(1L);
        Vec3 before = hag.m_20182_();
        SpellEvent.MistyStep((LivingEntity) hag, 32, 5);
        // The position reached is passed as the failure message, so a failed run shows where the
        // hag ended up.
        assertTrue(hag.m_20182_().m_82554_(before) > 1.0D, hag.m_20182_().toString());
    }
}
