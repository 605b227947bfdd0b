/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundGameEventPacket {
    public ClientboundGameEventPacket() { }
    public ClientboundGameEventPacket(java.lang.Object a0, float a1) { }
    /**
     * Null here; the game's event types are fixed constants.
     */
    public static java.lang.Object f_132157_;
    public static java.lang.Object f_132159_;
}
