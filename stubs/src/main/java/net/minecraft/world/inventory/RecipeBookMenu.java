/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class RecipeBookMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    public RecipeBookMenu() { }
}
