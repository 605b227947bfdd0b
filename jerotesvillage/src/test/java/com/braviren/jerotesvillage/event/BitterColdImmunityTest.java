/*
 * Finds a bitter cold column in the second round world by stepping x by 64, and puts mobs there at
 * height 100. The first test ticks the world once and expects the bitter cold effect on the sun
 * crab but not on the big wool gemsbok. The second test runs through a launcher, sets rain and
 * ticks ten times. It expects the bare crab to gain one frozen tick per world tick, while the crab
 * in boots stays at 0.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.world.region.RegionBiomeMap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * In the bitter cold a sun crab takes the bitter cold; a big wool gemsbok, its type freeze immune by tag, does not;
 * while it rains (/weather rain) the sun crab there freezes a tick at a time, unless it wears leather boots
 * (a freeze immune wearable by tag).
 */
class BitterColdImmunityTest {
    @Test
    void aFreezeImmuneTypeIsSpared() {
        StandInModLoader.load(false);
        ServerLevel world = new MinecraftServer(new ServerLevel()).m_129880_(BravirenVillageDimensions.SECOND_ROUND_WORLD);
        int x = 0;
        while (!RegionBiomeMap.decide(x, 0).biomeId().equals("jerotesvillage:bitter_cold")) x += 64;
        Mob crab = BravirenVillageEntityType.SUN_CRAB.get().m_20615_(world);
        Mob gemsbok = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(world);
        for (Mob mob : new Mob[] {crab, gemsbok}) {
            // Both mobs share one spot, so any difference between them comes from their type and
            // not from where they stand.
            mob.m_7678_(x + 0.5D, 100.0D, 0.5D, 0.0F, 0.0F);
            world.m_7967_(mob);
        }

        // One world tick is enough for the effect to be handed out.
        world.tickEntities();

        assertTrue(crab.m_21023_(BravirenVillageMobEffects.BITTER_COLD.get()));
        assertFalse(gemsbok.m_21023_(BravirenVillageMobEffects.BITTER_COLD.get()));
    }

    @Test
    void rainFreezesInTheBitterCold() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The dimension is fetched through the launcher's own server, so the /weather command sent
        // through the launcher reaches this world.
        ServerLevel world = launcher.level().m_7654_().m_129880_(BravirenVillageDimensions.SECOND_ROUND_WORLD);
        int x = 0;
        while (!RegionBiomeMap.decide(x, 0).biomeId().equals("jerotesvillage:bitter_cold")) x += 64;
        Mob crab = BravirenVillageEntityType.SUN_CRAB.get().m_20615_(world);
        // The booted mob is the same type as the bare one, so the boots are the only difference
        // between the two.
        Mob booted = BravirenVillageEntityType.SUN_CRAB.get().m_20615_(world);
        booted.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
        for (Mob mob : new Mob[] {crab, booted}) {
            mob.m_7678_(x + 0.5D, 100.0D, 0.5D, 0.0F, 0.0F);
            world.m_7967_(mob);
        }

        launcher.run("/weather rain");
        for (int i = 0; i < 10; i++) world.tickEntities();

        // Ten ticks of rain at one frozen tick each give exactly 10, so a tick that was missed or
        // counted twice fails here.
        assertEquals(10, crab.m_146888_());
        assertEquals(0, booted.m_146888_());
    }
}
