/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

public class NetworkDirection {
    public NetworkDirection() { }
    public static java.lang.Object PLAY_TO_SERVER;
    public static java.lang.Object PLAY_TO_CLIENT;
}
