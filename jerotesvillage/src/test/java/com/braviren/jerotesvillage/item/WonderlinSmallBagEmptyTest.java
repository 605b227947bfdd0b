/*
 * Fills a wonderlin small bag's tag with one saved item under the key Items, then uses the bag
 * twice from the main hand of a server player and compares the two results.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A wonderlin small bag used empties itself: used again it has nothing left to drop. */
class WonderlinSmallBagEmptyTest {
    @Test
    void theBagIsEmptyAfterItDropsItsContents() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer();
        level.m_7967_(player);
        ItemStack bag = new ItemStack(BravirenVillageItems.WONDERLIN_SMALL_BAG.get());
        ListTag items = new ListTag();
        // One item is written through m_41739_ into a fresh CompoundTag, so the list holds exactly
        // one entry for the first use to drop.
        items.add(new ItemStack(Items.f_42415_).m_41739_(new CompoundTag()));
        bag.m_41784_().m_128365_("Items", items);
        player.m_21008_(InteractionHand.MAIN_HAND, bag);

        // The first use, with the list filled, must come back CONSUME; the second, on the same
        // stack, must come back FAIL, so the order of these two lines matters.
        assertEquals(InteractionResult.CONSUME, bag.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(InteractionResult.FAIL, bag.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
    }
}
