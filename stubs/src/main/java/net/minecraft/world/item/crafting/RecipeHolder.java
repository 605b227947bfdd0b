/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class RecipeHolder<T> {
    public RecipeHolder() { }
    public T f_291008_() { return null; }
    public net.minecraft.resources.ResourceLocation f_291676_() { return null; }
}
