/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundSetTitlesAnimationPacket {
    public ClientboundSetTitlesAnimationPacket() { }
    /**
     * Keeps none of its arguments.
     */
    public ClientboundSetTitlesAnimationPacket(int a0, int a1, int a2) { }
}
