/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer() { }
    private int permissionLevel;
    private java.lang.String name = "Player";
    /** Where chat sent to the player goes, one line each (the launcher prints it; null: nowhere). */
    public java.util.function.Consumer<java.lang.String> standInChat;
    /** A player on the server, in the level, with the given permission level (4: op). */
    public ServerPlayer(net.minecraft.server.MinecraftServer server, net.minecraft.server.level.ServerLevel level, java.lang.String name, int permissionLevel) {
        this.f_8924_ = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
        this.setLevel(level);
        // The player joins the server's player list as soon as it is constructed, while in the
        // game the player list adds a player only when it logs in.
        if (server != null) server.m_6846_().m_11314_().add(this);
    }
    @Override
    public net.minecraft.network.chat.Component m_7755_() { return net.minecraft.network.chat.Component.m_237113_(this.name); }
    /** Whether the player has at least that permission level. */
    public boolean m_20310_(int level) { return this.permissionLevel >= level; }
    /** The player as the source of the commands it types. */
    public net.minecraft.commands.CommandSourceStack m_20203_() {
        return new net.minecraft.commands.CommandSourceStack(this, this.m_20182_(), null, this.m_9236_() instanceof net.minecraft.server.level.ServerLevel l ? l : null, this.permissionLevel, this.name, net.minecraft.network.chat.Component.m_237113_(this.name), this.f_8924_, this);
    }
    /** A system message to the player: shown in its chat. */
    @Override
    public void m_213846_(java.lang.Object message) { standInShow("chat: ", message); }
    /** A message shown to the player (in chat or over the hotbar). */
    @Override
    public void m_5661_(java.lang.Object message, boolean overlay) { standInShow("chat: ", message); }
    /** Stand-in helper: the player's client (null: none), told of each menu opened with the extra data sent (null: none). */
    public java.util.function.BiConsumer<net.minecraft.world.inventory.AbstractContainerMenu, net.minecraft.network.FriendlyByteBuf> standInClient;
    /** The opened menu is shown: its type and slot count. */
    @Override
    public void standInOpened(net.minecraft.world.inventory.AbstractContainerMenu menu) { standInOpened(menu, null); }
    /** Stand-in helper: the menu is opened with that extra data for the client, whose menu and screen open after it. */
    public void standInOpened(net.minecraft.world.inventory.AbstractContainerMenu menu, net.minecraft.network.FriendlyByteBuf data) {
        super.standInOpened(menu);
        net.minecraft.world.inventory.MenuType<?> type = menu.m_6772_();
        Object id = type == null ? null : net.minecraftforge.registries.ForgeRegistries.MENU_TYPES.getKey(type);
        if (id == null && type != null) id = type.standInId;
        if (this.standInChat != null) this.standInChat.accept("opened " + (id == null ? menu.getClass().getSimpleName() : id) + ": " + menu.f_38839_.size() + " slots");
        if (this.standInClient != null) this.standInClient.accept(menu, data);
    }
    /** Stand-in helper: shows a line to the player with the prefix. */
    public void standInShow(java.lang.String prefix, java.lang.Object message) {
        if (this.standInChat != null) this.standInChat.accept(prefix + (message instanceof net.minecraft.network.chat.Component c ? c.getString() : java.lang.String.valueOf(message)));
    }
    public boolean m_9232_() { return false; }
    /**
     * Teleports to the position in the level: in its own level it just moves; into another level
     * of the server it leaves its level and joins that one (the same player, as the game moves it).
     */
    public void m_8999_(net.minecraft.server.level.ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        net.minecraft.world.level.Level from = this.m_9236_();
        if (from != level && from != null) from.standInMoveOut(this);
        this.setLevel(level);
        this.m_7678_(x, y, z, yRot, xRot);
        if (from != level) level.m_7967_(this);
    }
    public net.minecraft.server.MinecraftServer f_8924_;
    public net.minecraft.server.network.ServerGamePacketListenerImpl f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl();
    public net.minecraft.server.level.ServerPlayerGameMode f_8941_ = new net.minecraft.server.level.ServerPlayerGameMode();
    private final net.minecraft.server.PlayerAdvancements advancements = new net.minecraft.server.PlayerAdvancements();
    /** The player's advancement progress. */
    public net.minecraft.server.PlayerAdvancements m_8960_() { return advancements; }
}
