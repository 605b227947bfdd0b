/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
    /** Writes the recipe to the buffer. */
    void m_6178_(net.minecraft.network.FriendlyByteBuf a0, T a1);
    /** Reads a recipe from the buffer. */
    T m_8005_(net.minecraft.network.FriendlyByteBuf a0);
    /** The codec of recipe files. */
    com.mojang.serialization.Codec<T> m_292673_();
}
