/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
    /** The ingredients. */
    default net.minecraft.core.NonNullList<net.minecraft.world.item.crafting.Ingredient> m_7527_() { return net.minecraft.core.NonNullList.m_122779_(); }
    /** The icon of the recipe. */
    default net.minecraft.world.item.ItemStack m_8042_() { return net.minecraft.world.item.ItemStack.f_41583_; }
    default RecipeType<?> m_6671_() { return null; }
    default RecipeSerializer<?> m_7707_() { return null; }
    /** The result. */
    default net.minecraft.world.item.ItemStack m_8043_(net.minecraft.core.RegistryAccess a0) { return net.minecraft.world.item.ItemStack.f_41583_; }
    default boolean m_8004_(int a0, int a1) { return false; }
    /** The result crafted from the container. */
    default net.minecraft.world.item.ItemStack m_5874_(T a0, net.minecraft.core.RegistryAccess a1) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /**
     * Matches nothing by default, while the game's method is abstract.
     */
    default boolean m_5818_(T a0, net.minecraft.world.level.Level a1) { return false; }
}
