package com.braviren.jerotesvillage.recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.recipes.brewing.AloeVeraPulpBrewingRecipe;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Brewing aloe vera pulp with a second-round aloe leaf raises the pulp's extract level by one. */
class AloeVeraPulpBrewingRecipeTest {
    @Test
    void raisesExtractLevel() {
        StandInModLoader.load(false);
        AloeVeraPulpBrewingRecipe recipe = new AloeVeraPulpBrewingRecipe();
        ItemStack pulp = new ItemStack(BravirenVillageItems.ALOE_VERA_PULP.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("ExtractLevel", 2);
        pulp.m_41751_(tag);
        ItemStack leaf = new ItemStack(BravirenVillageItems.SECOND_ROUND_ALOE_LEAF.get());

        assertTrue(recipe.isInput(pulp));
        ItemStack out = recipe.getOutput(pulp, leaf);

        assertEquals(BravirenVillageItems.ALOE_VERA_PULP.get(), out.m_41720_());
        assertEquals(3, out.m_41783_().m_128451_("ExtractLevel"));
    }
}
