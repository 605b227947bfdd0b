/*
 * Drives registered items through a Launcher with text commands and checks the level, entities and
 * player afterwards. The mod loads once for the class, and each test gets its own Launcher from
 * the field. Taming tests repeat an interaction until the animal reports m_21824_, then hand over
 * the armour. Placement tests put sand at the Launcher's default spot and click the item onto it.
 * Painting tests find the new entity by scanning the level's entities.
 */
package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.FlowminnowEntity;
import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.braviren.jerotesvillage.entity.Other.WonderlinPainting.WonderlinPaintingEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The register's items that have no class, registered as the kind their ids name, used as a player would: a war beast armour on a tamed
 * pranced dolphin, a giant beast armour on a tamed wilderness bull, a cooked fish eaten, a fish taken up in a water bucket and poured out again, an
 * egg placed as its block, frogspawn placed only above water, a painting hung on a wall and dropped when the wall goes.
 */
class ItemKindsTest {
    /**
     * The Launcher's printed output goes to a discarded in-memory stream. JUnit's default
     * lifecycle builds a new instance for each test method, so each test gets a new Launcher.
     */
    private final Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));

    /**
     * Static and run before any test instance exists, so the mod is loaded before the field
     * initializer builds the Launcher.
     */
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    @Test
    void aTamedPrancedDolphinWearsAWarBeastArmour() {
        PrancedDolphinEntity dolphin = (PrancedDolphinEntity) launcher.summon(new ResourceLocation("jerotesvillage", "pranced_dolphin"));
        // Stops as soon as m_21824_ reports true, or after 200 interactions. A dolphin that never
        // reports it ends the loop and fails the asserts below instead of hanging.
        for (int i = 0; i < 200 && !dolphin.m_21824_(); i++) launcher.run("interact minecraft:cod");
        // Runs only after the taming loop, so the armour is given to the dolphin in whatever state
        // the loop left it.
        launcher.run("interact jerotesvillage:serpon_war_beast_armor");

        // assertSame compares against the registry object's value, so a copy of the item
        // registered under another object would fail.
        assertSame(BravirenVillageItems.SERPON_WAR_BEAST_ARMOR.get(), dolphin.m_6844_(EquipmentSlot.CHEST).m_41720_());
        // Once the armour is on, m_21230_ must read exactly 5.
        assertEquals(5, dolphin.m_21230_());
    }

    @Test
    void aTamedWildernessBullWearsAGiantBeastArmour() {
        WildernessBullEntity bull = (WildernessBullEntity) launcher.summon(new ResourceLocation("jerotesvillage", "wilderness_bull"));
        // Same capped loop as for the dolphin, with wheat and at most 300 tries.
        for (int i = 0; i < 300 && !bull.m_21824_(); i++) launcher.run("interact minecraft:wheat");
        launcher.run("interact jerotesvillage:serpon_giant_beast_armor");

        // The bull's armour is read through its own getArmor() rather than an equipment slot.
        assertSame(BravirenVillageItems.SERPON_GIANT_BEAST_ARMOR.get(), bull.getArmor().m_41720_());
    }

    @Test
    void cookedGreyscaleFeedsAHungryPlayerAsCookedCod() {
        // Sets the value read back below to 10.
        launcher.player().m_36324_().m_38705_(10);
        launcher.run("use jerotesvillage:cooked_greyscale");

        // From 10, the greyscale must add 5, giving 15.
        assertEquals(15, launcher.player().m_36324_().m_38702_());
    }

    @Test
    void aFlowminnowTakenUpInAWaterBucketIsReleasedWithItsHealth() {
        // Water is placed at 0 64 0 before the fish is summoned.
        launcher.run("place minecraft:water 0 64 0");
        FlowminnowEntity caught = (FlowminnowEntity) launcher.summon(new ResourceLocation("jerotesvillage", "flowminnow"));
        // Hurts the fish before it is bucketed, so the health compared after release is the hurt
        // value, not a fresh one.
        launcher.run("attack minecraft:stick");
        launcher.run("interact minecraft:water_bucket");
        assertSame(BravirenVillageItems.FLOWMINNOW_BUCKET.get(), launcher.player().m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        // The caught entity itself must report m_213877_ once it is in the bucket.
        assertTrue(caught.m_213877_());

        // With no coordinates, the sand goes to the Launcher's default spot, and the bucket is
        // clicked onto it.
        launcher.run("place jerotesvillage:sun_sand");
        launcher.run("click jerotesvillage:flowminnow_bucket");

        // The test still holds a reference to the caught fish, so the filter skips it and takes
        // the new FlowminnowEntity. orElseThrow fails the test if none was released.
        FlowminnowEntity released = (FlowminnowEntity) launcher.level().entities().stream().filter(e -> e instanceof FlowminnowEntity && e != caught).findFirst().orElseThrow();
        // The health the released fish reads must match the caught fish's health after the stick
        // hit.
        assertEquals(caught.m_21223_(), released.m_21223_());
        assertTrue(released.m_27487_());
    }

    @Test
    void aThornyTortoiseEggPlacesItsBlock() {
        launcher.run("place jerotesvillage:sun_sand");
        launcher.run("click jerotesvillage:thorny_tortoise_egg");

        // The egg must stand at -4 64 0, the spot the click onto the default sand reaches.
        assertSame(BravirenVillageBlocks.THORNY_TORTOISE_EGG_BLOCK.get(), launcher.level().m_8055_(new BlockPos(-4, 64, 0)).m_60734_());
    }

    @Test
    void frogspawnIsPlacedOnlyAboveWater() {
        launcher.run("place jerotesvillage:sun_sand");
        launcher.run("click jerotesvillage:wonderland_giant_frog_frogspawn");
        // With only sand under it, the first click must leave -4 64 0 reporting m_60795_.
        assertTrue(launcher.level().m_8055_(new BlockPos(-4, 64, 0)).m_60795_());

        // Puts water at -4 63 0, right under the checked spot, so the second click there now meets
        // the frogspawn's condition.
        launcher.run("place minecraft:water -4 63 0");
        launcher.run("click jerotesvillage:wonderland_giant_frog_frogspawn");
        assertSame(BravirenVillageBlocks.WONDERLAND_GIANT_FROG_FROGSPAWN_BLOCK.get(), launcher.level().m_8055_(new BlockPos(-4, 64, 0)).m_60734_());
    }

    @Test
    void aWonderlinPaintingHangsTheLargestVariantTheWallFits() {
        // Builds a 2-by-2 sand wall at x -3, covering y 64 to 65 and z 0 to 1.
        for (int z = 0; z <= 1; z++) for (int y = 64; y <= 65; y++) launcher.run("place jerotesvillage:sun_sand -3 " + y + " " + z);
        launcher.run("click jerotesvillage:wonderlin_painting");

        WonderlinPaintingEntity painting = (WonderlinPaintingEntity) launcher.level().entities().stream().filter(e -> e instanceof WonderlinPaintingEntity).findFirst().orElseThrow();
        // On that 2-by-2 wall, the chosen variant's key must be jerotesvillage:god.
        assertEquals(new ResourceLocation("jerotesvillage", "god"), painting.m_28554_().m_203543_().orElseThrow().m_135782_());
    }

    @Test
    void aWonderlinPaintingWhoseWallIsGoneDropsItself() {
        // A single sand block at 10 64 0 is the painting's only wall.
        launcher.run("place jerotesvillage:sun_sand 10 64 0");
        launcher.run("click jerotesvillage:wonderlin_painting 10 64 0");
        // Runs save before the entity is looked up and ticked.
        launcher.run("save");
        WonderlinPaintingEntity painting = (WonderlinPaintingEntity) launcher.level().entities().stream().filter(e -> e instanceof WonderlinPaintingEntity).findFirst().orElseThrow();
        // The painting must survive 100 ticks while its wall stands. That rules out the drop below
        // having any cause other than the wall going.
        launcher.run("tick 100");
        assertFalse(painting.m_213877_());

        // Removes the painting's sand with m_46961_, passing false.
        launcher.level().m_46961_(new BlockPos(10, 64, 0), false);
        launcher.run("tick 100");
        assertTrue(painting.m_213877_());
        // An ItemEntity holding WONDERLIN_PAINTING must now be in the level.
        assertTrue(launcher.level().entities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(BravirenVillageItems.WONDERLIN_PAINTING.get())));
    }
}
