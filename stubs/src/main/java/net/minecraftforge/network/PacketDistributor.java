/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/** Where a message is sent. */
public class PacketDistributor {
    private final String name;
    private PacketDistributor(String name) { this.name = name; }
    /** The server, from a client. */
    public static final PacketDistributor SERVER = new PacketDistributor("server");
    /** The target that needs no argument. */
    public PacketTarget noArg() { return new PacketTarget(this); }
    /** A distributor with its argument. */
    public static class PacketTarget {
        private final PacketDistributor distributor;
        PacketTarget(PacketDistributor distributor) { this.distributor = distributor; }
        public String toString() { return distributor.name; }
    }
}
