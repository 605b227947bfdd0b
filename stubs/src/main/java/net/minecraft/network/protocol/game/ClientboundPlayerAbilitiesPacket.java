/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundPlayerAbilitiesPacket {
    public ClientboundPlayerAbilitiesPacket() { }
    /**
     * Keeps none of its arguments.
     */
    public ClientboundPlayerAbilitiesPacket(java.lang.Object a0) { }
}
