/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
    public RecipeType() { }
    /** Forge: a recipe type known by its id (its toString). */
    public static <T> RecipeType<T> simple(net.minecraft.resources.ResourceLocation name) {
        String id = name.toString();
        return new RecipeType<T>() {
            @Override
            public String toString() { return id; }
        };
    }
    public static java.lang.Object f_44107_;
}
