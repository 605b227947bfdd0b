/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/** Builds a menu on the client from the extra data the server sent with the open request. */
public interface IContainerFactory<T> extends net.minecraft.world.inventory.MenuType.MenuSupplier<T> {
    T create(int containerId, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.FriendlyByteBuf data);
    @Override
    default T create(int containerId, net.minecraft.world.entity.player.Inventory inventory) { return create(containerId, inventory, null); }
}
