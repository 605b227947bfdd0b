package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.EndlessOcean.GreyscalePrizeMachine;
import com.braviren.jerotesvillage.block.EndlessOcean.GreyscalePrizeMachineEntity;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.GreyscaleEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A round of the prize machine rolls its reels from its loot table (a greyscale fish or a cooked
 * one) and pays out: two kinds on three reels always make a pair, so a fish is released or a
 * cooked fish dropped, and the machine closes.
 */
class GreyscalePrizeMachineRoundTest {
    @Test
    void aRoundPaysOut() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // The machine works in a level that has a server.
        new MinecraftServer(level);
        Player player = new Player();
        level.m_7967_(player);
        GreyscalePrizeMachine machine = BravirenVillageBlocks.GREYSCALE_PRIZE_MACHINE.get();
        BlockPos pos = new BlockPos(6, 64, 6);
        level.m_7731_(pos, machine.m_49966_(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.GREYSCALE.get()));
        machine.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);

        // The round must finish within 140 ticks for the assertions below to see its payout and
        // the closed machine.
        for (int i = 0; i < 140; i++) level.tickEntities();

        // Released fish and cooked fish items are counted together, so either payout kind
        // satisfies the test.
        List<Entity> prizes = level.entities().stream().filter(e -> e instanceof GreyscaleEntity
                || e instanceof ItemEntity item && item.m_32055_().m_150930_(BravirenVillageItems.COOKED_GREYSCALE.get())).toList();
        assertTrue(prizes.size() == 1 || prizes.size() == 3, "prizes: " + prizes);
        // The machine must have closed again once the round paid out.
        assertFalse(GreyscalePrizeMachineEntity.isOpen(level.m_8055_(pos)));
    }
}
