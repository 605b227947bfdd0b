/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundSetTitleTextPacket {
    public ClientboundSetTitleTextPacket() { }
    /**
     * Keeps none of its arguments.
     */
    public ClientboundSetTitleTextPacket(java.lang.Object a0) { }
}
