/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class TransientCraftingContainer implements net.minecraft.world.inventory.CraftingContainer {
    public TransientCraftingContainer() { }
    public TransientCraftingContainer(java.lang.Object a0, int a1, int a2) { }
}
