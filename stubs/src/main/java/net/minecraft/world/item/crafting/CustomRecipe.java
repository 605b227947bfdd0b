/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class CustomRecipe implements net.minecraft.world.item.crafting.CraftingRecipe {
    public CustomRecipe() { }
    public java.lang.Object f_43876_;
    public CustomRecipe(net.minecraft.resources.ResourceLocation a0, java.lang.Object a1) { }
}
