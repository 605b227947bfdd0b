/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class RecipeBookMenu<C> extends net.minecraft.world.inventory.AbstractContainerMenu {
    public RecipeBookMenu() { }
    public RecipeBookMenu(java.lang.Object a0, int a1) { super(a0, a1); }
}
