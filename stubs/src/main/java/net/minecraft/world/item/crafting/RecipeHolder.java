/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

/** A recipe with the id of the file it was read from. */
public class RecipeHolder<T> {
    /**
     * Holders compare by identity here, while the game's compare by id.
     */
    private final net.minecraft.resources.ResourceLocation id;
    private final T value;
    public RecipeHolder() { this(null, null); }
    public RecipeHolder(net.minecraft.resources.ResourceLocation id, T value) { this.id = id; this.value = value; }
    /** The recipe. */
    public T f_291008_() { return value; }
    /** The recipe's id. */
    public net.minecraft.resources.ResourceLocation f_291676_() { return id; }
}
