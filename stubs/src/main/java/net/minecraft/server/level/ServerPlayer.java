/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer() { }
    public boolean m_9232_() { return false; }
    public void m_8999_(net.minecraft.server.level.ServerLevel a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { }
    public net.minecraft.server.MinecraftServer f_8924_;
    public net.minecraft.server.network.ServerGamePacketListenerImpl f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl();
    public net.minecraft.server.level.ServerPlayerGameMode f_8941_ = new net.minecraft.server.level.ServerPlayerGameMode();
    private final net.minecraft.server.PlayerAdvancements advancements = new net.minecraft.server.PlayerAdvancements();
    /** The player's advancement progress. */
    public net.minecraft.server.PlayerAdvancements m_8960_() { return advancements; }
}
