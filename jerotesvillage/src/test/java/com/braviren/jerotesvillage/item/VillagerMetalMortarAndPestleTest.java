package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Crafting with the mortar and pestle: the grid takes the one in it and gets back the remainder, one point more worn. */
class VillagerMetalMortarAndPestleTest {
    @Test
    void theMortarStaysInTheGrid() {
        StandInModLoader.load(false);
        ItemStack mortar = new ItemStack(BravirenVillageItems.VILLAGER_METAL_MORTAR_AND_PESTLE.get());
        // The remainder is taken before the grid removes the item, since it is computed from the
        // stack still in the grid.
        ItemStack remainder = mortar.m_41720_().getCraftingRemainingItem(mortar);
        mortar.m_41774_(1);

        assertEquals(1, remainder.m_41613_());
        // The remainder is one item carrying one point of wear.
        assertEquals(1, remainder.m_41773_());
    }
}
