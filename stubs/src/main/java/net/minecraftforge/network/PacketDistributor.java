/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

public class PacketDistributor {
    public PacketDistributor() { }
    public static java.lang.Object SERVER;
}
