/*
 * The first test finds a purple desert column by stepping x by 64 and stands a player on it. It
 * raises the shared lightning chance to 20 for one world tick and puts the old value back in a
 * finally block, then checks where the one bolt landed. The second test sets a lightning rod at
 * (0, 63, 0) with a lightning worm just above it. It ticks until a bolt appears, and that bolt
 * must be at (0, 64, 0).
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Monster.Elite.LightningWormEntity;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.world.region.RegionBiomeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Lightning strikes near a player in the purple desert, where the sky is open above solid ground; a lightning worm calls a bolt onto the lightning rod under it. */
class LightningTest {
    @Test
    void lightningStrikesInThePurpleDesert() {
        StandInModLoader.load(false);
        MinecraftServer server = new MinecraftServer(new ServerLevel());
        ServerLevel world = server.m_129880_(BravirenVillageDimensions.SECOND_ROUND_WORLD);
        int x = 0;
        while (!RegionBiomeMap.decide(x, 0).biomeId().equals("jerotesvillage:purple_desert")) x += 64;
        ServerPlayer player = new ServerPlayer(server, world, "Player", 4);
        player.m_7678_(x + 0.5D, world.m_6924_(null, x, 0), 0.5D, 0.0F, 0.0F);
        world.m_7967_(player);
        double chance = MainConfig.PurpleSandWeatherLightningChance;
        // At a chance of 20 a single tick gives a strike, which lets one tick stand in for a long
        // wait.
        MainConfig.PurpleSandWeatherLightningChance = 20.0D;
        try {
            world.tickEntities();
        } finally {
            MainConfig.PurpleSandWeatherLightningChance = chance;
        }

        // If the single tick made no bolt, orElseThrow fails the test here before the position
        // checks run.
        BlockPos bolt = world.entities().stream().filter(e -> e instanceof LightningBolt).findFirst().orElseThrow().m_20183_();
        assertTrue(world.m_45527_(bolt));
        assertFalse(world.m_46859_(bolt.m_7495_()));
        // One player tick tries one strike.
        assertEquals(1, world.entities().stream().filter(e -> e instanceof LightningBolt).count());
    }

    @Test
    void theLightningWormCallsABoltOntoTheRod() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        level.m_7731_(new BlockPos(0, 63, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft:lightning_rod")).m_49966_(), 3);
        LightningWormEntity worm = BravirenVillageEntityType.LIGHTNING_WORM.get().m_20615_(level);
        worm.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(worm);

        // The loop stops at the first bolt or after 4000 ticks. A worm that never calls a bolt
        // therefore ends with orElseThrow failing below rather than an endless run.
        for (int i = 0; i < 4000 && level.entities().stream().noneMatch(e -> e instanceof LightningBolt); i++) {
            level.tickEntities();
        }

        LightningBolt bolt = (LightningBolt) level.entities().stream().filter(e -> e instanceof LightningBolt).findFirst().orElseThrow();
        assertEquals(new BlockPos(0, 64, 0), bolt.m_20183_());
    }
}
