/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public interface CraftingContainer extends net.minecraft.world.Container, net.minecraft.world.inventory.StackedContentsCompatible {
    default void m_6836_(int a0, net.minecraft.world.item.ItemStack a1) { }
}
