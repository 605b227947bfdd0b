/*
 * Defines a Forge brewing recipe that brews aloe vera pulp with a second-round aloe leaf into pulp
 * whose "ExtractLevel" tag is one higher. isInput accepts only pulp stacks below level 6, so
 * repeated brewing halts at 6. getOutput builds the raised copy but returns it only when both the
 * input and ingredient checks pass.
 */
package com.braviren.jerotesvillage.recipes.brewing;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.AloeVeraPulp;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.brewing.BrewingRecipe;

public class AloeVeraPulpBrewingRecipe extends BrewingRecipe {

    /**
     * These keep the same values given to super, so the getters below can return them.
     */
    private final Ingredient input;
    private final Ingredient ingredient;
    private final ItemStack output;

    public AloeVeraPulpBrewingRecipe() {
        // Pulp serves as both input and output template, and the second-round leaf is the
        // ingredient.
        this(Ingredient.m_43929_(new ItemLike[]{(ItemLike) BravirenVillageItems.ALOE_VERA_PULP.get()}), Ingredient.m_43929_(new ItemLike[]{(ItemLike) BravirenVillageItems.SECOND_ROUND_ALOE_LEAF.get()}), new ItemStack((ItemLike) BravirenVillageItems.ALOE_VERA_PULP.get()));
    }

    public AloeVeraPulpBrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        super(input, ingredient, output);
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(@Nonnull ItemStack itemStack) {
        ItemStack[] matchingStacks = input.m_43908_();
        // With no candidate stacks, the result skips the level check and rests on the stack's own
        // test.
        if (matchingStacks.length == 0) {
            return itemStack.m_41619_();
        } else {
            for (ItemStack matchingStack : matchingStacks) {
                // A stack must both match a candidate and be an AloeVeraPulp item. For example,
                // level 5 is accepted and level 6 is rejected.
                if (ItemStack.m_41656_(itemStack, matchingStack) && itemStack.m_41720_() instanceof AloeVeraPulp aloeVeraPulp) {
                    // Pulp can only be extracted while its level is below 6
                    if (aloeVeraPulp.getExtractLevel(itemStack) < 6) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        ItemStack result = new ItemStack((ItemLike) BravirenVillageItems.ALOE_VERA_PULP.get());
        if (input.m_41720_() instanceof AloeVeraPulp) {
            // Carry over the input's tag and raise its extract level by one
            CompoundTag compoundtag = input.m_41782_() ? input.m_41783_().m_6426_() : new CompoundTag();
            // For example, a stored level of 2 becomes 3 on the result.
            compoundtag.m_128405_("ExtractLevel", compoundtag.m_128451_("ExtractLevel") + 1);
            result.m_41751_(compoundtag);
        }

        // The tagged result is built first but handed out only for a valid pair. Otherwise the
        // constant f_41583_ is returned.
        return this.isInput(input) && this.isIngredient(ingredient) ? result.m_41777_() : ItemStack.f_41583_;
    }

    public Ingredient getInput() {
        return input;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    /**
     * Returns the constructor's template stack, not the level-raised stack from getOutput(input,
     * ingredient).
     */
    public ItemStack getOutput() {
        return output;
    }
}
