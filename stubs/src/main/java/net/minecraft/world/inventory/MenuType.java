/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class MenuType<T> {
    public MenuType() { }
    public static net.minecraft.world.inventory.MenuType f_39959_;
    public static net.minecraft.world.inventory.MenuType f_39957_;
}
