/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class ChestMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    public ChestMenu() { }
    public static net.minecraft.world.inventory.AbstractContainerMenu m_39255_(int a0, java.lang.Object a1) { return null; }
}
