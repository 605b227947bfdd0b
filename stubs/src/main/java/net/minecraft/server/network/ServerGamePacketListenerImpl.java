/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.network;

/** A player's connection on the server: packets sent here go to that player's client (none in the stand-in). */
public class ServerGamePacketListenerImpl {
    public ServerGamePacketListenerImpl() { }
    /** Sends the packet. */
    public void m_141995_(java.lang.Object a0) { }
    /** Sends the packet. */
    public void m_9829_(java.lang.Object a0) { }
}
