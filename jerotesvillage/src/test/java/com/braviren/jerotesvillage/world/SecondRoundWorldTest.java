/*
 * Starts a server around a fresh overworld before each test, fetches the second round world from
 * it and puts a server player at (0.5, 64, 0.5) in the overworld. Two tests move the player, one
 * by using the teleport stone twice and one by a portal made at the player's feet; the third
 * checks the world's seed against WorldSeedHolder and its biome at one place against
 * RegionBiomeMap.
 */
package com.braviren.jerotesvillage.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.Other.SecondRoundWorldPortalBlock;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.world.region.RegionBiomeMap;
import com.braviren.jerotesvillage.world.region.WorldSeedHolder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The server makes the second round world from the mod's data; the teleport stone and the portal take a player there, and its biomes are its biome source's. */
class SecondRoundWorldTest {
    /**
     * These fields are rebuilt by start before every test, so no test sees another's player,
     * position or world.
     */
    private ServerLevel overworld;
    private ServerLevel world;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        StandInModLoader.load(false);
        this.overworld = new ServerLevel();
        MinecraftServer server = new MinecraftServer(this.overworld);
        // The second round world is the level the server keeps under
        // BravirenVillageDimensions.SECOND_ROUND_WORLD; the teleport asserts compare against this
        // exact object.
        this.world = server.m_129880_(BravirenVillageDimensions.SECOND_ROUND_WORLD);
        this.player = new ServerPlayer(server, this.overworld, "Player", 4);
        this.player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // A spirve helmet keeps off the purple desert's lightning, where the world's random seed may put the player.
        this.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SPIRVE_HELMET.get()));
        this.overworld.m_7967_(this.player);
    }

    /**
     * Gives the player a new teleport stone each time, uses it from the main hand, ticks the level
     * the player is in 125 times and then calls m_21253_ on the player.
     */
    private void holdAndReleaseTheStone() {
        this.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.SECOND_ROUND_WORLD_TELEPORT_STONE.get()));
        this.player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(this.player.m_9236_(), this.player, InteractionHand.MAIN_HAND);
        // m_9236_ is read again on each pass, so if the player changes world partway through, the
        // remaining ticks run on the new level.
        for (int i = 0; i < 125; i++) this.player.m_9236_().tickEntities();
        this.player.m_21253_();
    }

    @Test
    void theTeleportStoneTakesThePlayerThereAndBack() {
        holdAndReleaseTheStone();
        assertSame(this.world, this.player.m_9236_());
        // Used again from the second round world, a new stone must bring the player back to the
        // overworld object itself.
        holdAndReleaseTheStone();
        assertSame(this.overworld, this.player.m_9236_());
    }

    @Test
    void aPlayerInThePortalGoesThere() {
        SecondRoundWorldPortalBlock.portalSpawn(this.overworld, this.player.m_20183_());
        // At most 25 overworld ticks, stopping as soon as the player is no longer in it; if the
        // player never leaves, the assert below fails.
        for (int i = 0; i < 25 && this.player.m_9236_() == this.overworld; i++) this.overworld.tickEntities();
        assertSame(this.world, this.player.m_9236_());
    }

    @Test
    void theBiomeThereIsTheOneItsBiomeSourcePicksForTheWorldsSeed() {
        BlockPos pos = new BlockPos(2500, 70, -900);
        // First the world's seed must match the one WorldSeedHolder holds; then the biome id at
        // (2500, 70, -900) must equal what RegionBiomeMap.decide gives for x 2500 and z -900.
        assertEquals(this.world.m_7328_(), WorldSeedHolder.get());
        assertEquals(RegionBiomeMap.decide(pos.m_123341_(), pos.m_123343_()).biomeId(), this.world.m_204166_(pos).m_203543_().orElseThrow().m_135782_().toString());
    }
}
