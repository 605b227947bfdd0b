/*
 * Summons one crab, sets its m_146762_ to -2000 and has the player use a water bucket on it. It
 * then checks the item in the main hand, the Age integer in that item's tag, and that the crab's
 * m_6084_ now reports false.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.SunCrabEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A water bucket takes up a baby sun crab: the hand holds its sun crab bucket, which keeps its age, and the crab is gone. */
class SunCrabBucketTest {
    @Test
    void aWaterBucketTakesUpTheCrab() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        SunCrabEntity crab = (SunCrabEntity) launcher.summon(new ResourceLocation("jerotesvillage", "sun_crab"));
        // A distinctive negative value: the test reads back exactly -2000, so a default or reset
        // value in the bucket would fail.
        crab.m_146762_(-2000);

        launcher.run("interact minecraft:water_bucket");

        // Read after the interaction, when the water bucket in the hand is expected to have been
        // replaced.
        ItemStack bucket = launcher.player().m_21120_(InteractionHand.MAIN_HAND);
        assertSame(BravirenVillageItems.SUN_CRAB_BUCKET.get(), bucket.m_41720_());
        // If the stack carries no tag, this call on null throws instead of failing the assertion.
        assertEquals(-2000, bucket.m_41783_().m_128451_("Age"));
        assertFalse(crab.m_6084_());
    }
}
