/*
 * Calls the new hag's cauldron's use handler directly, on a fresh level with one player. The first
 * test hands it a stack of two and expects success, one item left in the hand, and an item entity
 * of that kind at height 65.25. The second places the player close to the cauldron, uses it with a
 * single item and expects full health afterwards.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.block.PurpleDesert.NewHagsCauldron;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * An item the new hag's cauldron has no recipe for is taken from the hand and given back on top; the blast it makes
 * leaves the player beside it unhurt.
 */
class NewHagsCauldronTest {
    @Test
    void handsBackAnUnknownItem() {
        // Runs before the registered block and items are fetched below, and each test repeats it.
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        NewHagsCauldron cauldron = BravirenVillageBlocks.NEW_HAGS_CAULDRON.get();
        BlockPos pos = new BlockPos(2, 64, 2);
        // A stack of two lets the check below show that exactly one was taken, since 2 becomes 1.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.WILDERNESS_SPEAR.get(), 2));

        // The hit result is passed as null, so the handler is exercised without one.
        InteractionResult result = cauldron.m_6227_(cauldron.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, null);

        assertSame(InteractionResult.SUCCESS, result);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // 65.25 is the block's y of 64 plus 1.25, so the item must sit above the cauldron and not
        // at its base. The height is compared exactly.
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity item
                && item.m_32055_().m_41720_() == BravirenVillageItems.WILDERNESS_SPEAR.get() && item.m_20186_() == 65.25D));
    }

    @Test
    void leavesThePlayerBesideItUnhurt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        // At x 1.0 and z 2.5 the player stands in the same row as the block at (2, 64, 2), one
        // step along x from it.
        player.m_6034_(1.0D, 64.0D, 2.5D);
        level.m_7967_(player);
        NewHagsCauldron cauldron = BravirenVillageBlocks.NEW_HAGS_CAULDRON.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.HAG_EYE.get()));

        cauldron.m_6227_(cauldron.m_49966_(), level, new BlockPos(2, 64, 2), player, InteractionHand.MAIN_HAND, null);

        // Equality with maximum health fails on any damage at all, however small.
        assertEquals(player.m_21233_(), player.m_21223_());
    }
}
