/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundAddEntityPacket extends net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {
    public ClientboundAddEntityPacket() { }
    /**
     * These getters return 0 whatever the packet was built with, unlike the game's.
     */
    public double m_131505_() { return 0.0D; }
    public double m_131504_() { return 0.0D; }
    public double m_131503_() { return 0.0D; }
    public ClientboundAddEntityPacket(java.lang.Object a0, java.lang.Object a1, int a2, int a3, int a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, int a8, java.lang.Object a9, double a10) { }
    public ClientboundAddEntityPacket(net.minecraft.world.entity.Entity a0) { }
    public ClientboundAddEntityPacket(int a0, java.util.UUID a1, double a2, double a3, double a4, float a5, float a6, java.lang.Object a7, int a8, net.minecraft.world.phys.Vec3 a9, double a10) { }
    public int m_131496_() { return 0; }
}
