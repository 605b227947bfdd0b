/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.brewing;

public class BrewingRecipe {
    public BrewingRecipe() { }
    public net.minecraft.world.item.ItemStack getOutput(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public boolean isIngredient(net.minecraft.world.item.ItemStack a0) { return false; }
    public boolean isInput(net.minecraft.world.item.ItemStack a0) { return false; }
    public BrewingRecipe(net.minecraft.world.item.crafting.Ingredient a0, net.minecraft.world.item.crafting.Ingredient a1, net.minecraft.world.item.ItemStack a2) { }
}
