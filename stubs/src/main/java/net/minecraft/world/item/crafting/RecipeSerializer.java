/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
    default void m_6178_(net.minecraft.network.FriendlyByteBuf a0, java.lang.Object a1) { }
    default java.lang.Object m_8005_(net.minecraft.network.FriendlyByteBuf a0) { return null; }
    default com.mojang.serialization.Codec m_292673_() { return null; }
}
