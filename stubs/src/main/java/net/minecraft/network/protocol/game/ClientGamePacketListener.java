/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

/**
 * A class here; the game's listener is an interface.
 */
public class ClientGamePacketListener {
    public ClientGamePacketListener() { }
}
