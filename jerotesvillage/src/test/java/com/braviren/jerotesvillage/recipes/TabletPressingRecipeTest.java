/*
 * Checks a tablet pressing recipe built by hand from one base ingredient, one addition ingredient
 * and a two-item result: that its serializer is registered, its ingredient list, the stack it
 * hands back, its answer to m_5818_ and its recipe type.
 */
package com.braviren.jerotesvillage.recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A tablet pressing recipe lists its base then its addition, and gives a copy of its result. */
class TabletPressingRecipeTest {
    /**
     * Runs once before the test so the registries read below are filled.
     */
    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    @Test
    void givesItsResultFromBaseAndAddition() {
        // The serializer registered under jerotesvillage:tablet_pressing must be the recipe's own
        // serializer class.
        assertInstanceOf(TabletPressingRecipe.TabletPressingSerializer.class,
                ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("jerotesvillage", "tablet_pressing")));
        Ingredient base = Ingredient.m_43927_(new ItemStack(BravirenVillageItems.ALOE_VERA_PULP.get()));
        Ingredient addition = Ingredient.m_43927_(new ItemStack(BravirenVillageItems.ABLEPSIA_TABLET.get()));
        ItemStack result = new ItemStack(BravirenVillageItems.VILLAGER_BLOCK_PHYSICIAN.get(), 2);
        TabletPressingRecipe recipe = new TabletPressingRecipe(NonNullList.m_122783_(Ingredient.f_43901_, base),
                NonNullList.m_122783_(Ingredient.f_43901_, addition), result, TabletPressingCraftingBookCategory.MISC);

        // The ingredient list is base first, then addition; swapping the two lists in the
        // constructor would fail here.
        assertEquals(java.util.List.of(base, addition), recipe.m_7527_());
        // Both arguments are null, so the result cannot rest on the inputs or registry access; the
        // returned stack must be a new object with the same item and a count of 2.
        ItemStack out = recipe.m_5874_(null, null);
        assertNotSame(result, out);
        assertSame(BravirenVillageItems.VILLAGER_BLOCK_PHYSICIAN.get(), out.m_41720_());
        assertEquals(2, out.m_41613_());
        assertFalse(recipe.m_5818_(null, null));
        assertSame(BravirenVillageRecipeType.TABLET_PRESSING.get(), recipe.m_6671_());
    }
}
