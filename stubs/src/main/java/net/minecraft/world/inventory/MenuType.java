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
    /** Stand-in: the id of a game menu type that is not in the stand-in's registry (null for others). */
    public java.lang.String standInId;
    private static <T> MenuType<T> standInGame(java.lang.String id, MenuSupplier<T> supplier) { MenuType<T> t = new MenuType<>(supplier, null); t.standInId = id; return t; }
    /** The game's chest menus of three rows and of one row: each makes a chest menu of its rows over a new container. */
    public static net.minecraft.world.inventory.MenuType f_39959_ = standInGame("minecraft:generic_9x3", net.minecraft.world.inventory.ChestMenu::m_39255_);
    public static net.minecraft.world.inventory.MenuType f_39957_ = standInGame("minecraft:generic_9x1", (id, inventory) -> new net.minecraft.world.inventory.ChestMenu(MenuType.f_39957_, id, inventory, new net.minecraft.world.SimpleContainer(9), 1));
}
