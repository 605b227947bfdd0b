/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundSetSubtitleTextPacket {
    public ClientboundSetSubtitleTextPacket() { }
    /**
     * Keeps none of its arguments.
     */
    public ClientboundSetSubtitleTextPacket(net.minecraft.network.chat.Component a0) { }
}
