/*
 * Uses the flower's item on the top face of a dirt block and checks that the flower stands above
 * it. It then replaces the dirt and checks that the flower is gone. No ticks run between the
 * ground change and the last assertion, so the flower must go during that same m_7731_ call.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The predation toothed flower's item places it on dirt (its m_7898_ asks the ground's canSustainPlant); it is gone when its ground goes. */
class PredationToothedFlowerPlacingTest {
    @Test
    void placedOnDirtAndGoneWithIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // The flower belongs one block above the ground, at y 64; that position is taken from
        // ground.m_7494_().
        BlockPos ground = new BlockPos(0, 63, 0), flower = ground.m_7494_();
        level.m_7731_(ground, Blocks.f_50493_.m_49966_(), 3);
        ItemStack stack = new ItemStack(BravirenVillageItems.PREDATION_TOOTHED_FLOWER_BLOCK.get());

        // The hit is the centre of the ground block on its UP face, so the placed block must land
        // at flower.
        InteractionResult result = stack.m_41661_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false)));

        assertTrue(result.m_19077_());
        assertSame(BravirenVillageBlocks.PREDATION_TOOTHED_FLOWER_BLOCK.get(), level.m_8055_(flower).m_60734_());
        // The new ground must be one the flower cannot stay on, so the flower's position must read
        // as air right after.
        level.m_7731_(ground, Blocks.f_49990_.m_49966_(), 3);
        assertTrue(level.m_8055_(flower).m_60795_());
    }
}
