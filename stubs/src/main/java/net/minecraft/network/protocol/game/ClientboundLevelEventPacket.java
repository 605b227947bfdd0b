/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundLevelEventPacket {
    public ClientboundLevelEventPacket() { }
    /**
     * Keeps none of its arguments.
     */
    public ClientboundLevelEventPacket(int a0, java.lang.Object a1, int a2, boolean a3) { }
}
