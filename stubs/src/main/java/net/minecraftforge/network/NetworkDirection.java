/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/** Which way a message goes. */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT;
}
