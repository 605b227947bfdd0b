/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class MenuType<T> {
    /** Builds the menu of this type for a window id and the player's inventory. */
    public interface MenuSupplier<T> { T create(int containerId, net.minecraft.world.entity.player.Inventory inventory); }
    private final MenuSupplier<T> supplier;
    public MenuType() { this(null, null); }
    public MenuType(MenuSupplier<T> a0, java.lang.Object a1) { this.supplier = a0; }
    /** A new menu of this type (null where the type has no supplier). */
    public T create(int containerId, net.minecraft.world.entity.player.Inventory inventory) { return this.supplier == null ? null : this.supplier.create(containerId, inventory); }
    /** Forge: a new menu of this type from the extra data sent with the open request (types made without a factory ignore it). */
    public T create(int containerId, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.FriendlyByteBuf data) { return this.supplier instanceof net.minecraftforge.network.IContainerFactory<T> f ? f.create(containerId, inventory, data) : create(containerId, inventory); }
    public static net.minecraft.world.inventory.MenuType f_39959_;
    public static net.minecraft.world.inventory.MenuType f_39957_;
}
