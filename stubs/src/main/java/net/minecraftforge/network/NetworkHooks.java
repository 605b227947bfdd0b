/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/**
 * Opens a menu for a server player with extra data: the server makes its menu through the
 * provider and is the one the player has open; the data the caller writes goes with the open
 * request, and the client's menu is made from it by the menu type's factory.
 */
public class NetworkHooks {
    public NetworkHooks() { }

    public static void openScreen(net.minecraft.server.level.ServerPlayer player, net.minecraft.world.MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    public static void openScreen(net.minecraft.server.level.ServerPlayer player, net.minecraft.world.MenuProvider provider, java.util.function.Consumer<net.minecraft.network.FriendlyByteBuf> extraData) {
        net.minecraft.world.inventory.AbstractContainerMenu menu = player.standInMakeMenu(provider);
        if (menu == null) return;
        net.minecraft.network.FriendlyByteBuf data = new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        extraData.accept(data);
        net.minecraft.world.inventory.MenuType<?> type = menu.m_6772_();
        if (type != null && player.standInClient == null) type.create(menu.f_38840_, player.m_150109_(), data);
        player.standInOpened(menu, data);
    }
}
