/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.brewing;

/** A brewing stand recipe: which bottles it takes, which ingredient, and what it gives. */
public interface IBrewingRecipe {
    boolean isInput(net.minecraft.world.item.ItemStack input);
    boolean isIngredient(net.minecraft.world.item.ItemStack ingredient);
    /** The output for the input and the ingredient, or the empty stack. */
    net.minecraft.world.item.ItemStack getOutput(net.minecraft.world.item.ItemStack input, net.minecraft.world.item.ItemStack ingredient);
}
