/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol;

/**
 * A class here; the game's packet is an interface.
 */
public class Packet<T> {
    public Packet() { }
}
