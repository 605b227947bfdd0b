package com.braviren.jerotesvillage.recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The brewing stand, asked through Forge's brewing registry, brews aloe vera pulp with a second-round aloe leaf into pulp one extract level up (the recipe the mod registers in common setup). */
class AloeVeraPulpBrewingRecipeTest {
    @Test
    void raisesExtractLevel() {
        StandInModLoader.load(false);
        ItemStack pulp = new ItemStack(BravirenVillageItems.ALOE_VERA_PULP.get());
        CompoundTag tag = new CompoundTag();
        // Level 2 goes in, so the brewed pulp must read 3.
        tag.m_128405_("ExtractLevel", 2);
        pulp.m_41751_(tag);
        ItemStack leaf = new ItemStack(BravirenVillageItems.SECOND_ROUND_ALOE_LEAF.get());

        // Input and ingredient are each checked on their own, since getOutput alone would not show
        // that either is accepted.
        assertTrue(BrewingRecipeRegistry.isValidInput(pulp));
        assertTrue(BrewingRecipeRegistry.isValidIngredient(leaf));
        ItemStack out = BrewingRecipeRegistry.getOutput(pulp, leaf);

        assertEquals(BravirenVillageItems.ALOE_VERA_PULP.get(), out.m_41720_());
        // The new level is on the output's tag, one more than the 2 put in.
        assertEquals(3, out.m_41783_().m_128451_("ExtractLevel"));
    }
}
