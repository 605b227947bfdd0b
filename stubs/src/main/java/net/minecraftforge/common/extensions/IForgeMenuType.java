/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.extensions;

public class IForgeMenuType {
    public IForgeMenuType() { }
    /** A menu type whose client menus are built from the open request's extra data. */
    public static <T> net.minecraft.world.inventory.MenuType<T> create(net.minecraftforge.network.IContainerFactory<T> a0) { return new net.minecraft.world.inventory.MenuType<>(a0, null); }
}
