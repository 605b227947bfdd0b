/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.network;

/** Where a message is sent. */
public class PacketDistributor {
    private final String name;
    private PacketDistributor(String name) { this.name = name; }
    /** The server, from a client. */
    public static final PacketDistributor SERVER = new PacketDistributor("server");
    /** One player, from the server. */
    public static final PacketDistributor PLAYER = new PacketDistributor("player");
    /** The target that needs no argument. */
    public PacketTarget noArg() { return new PacketTarget(this); }
    /** The target named by the argument (PLAYER: that server player). */
    public PacketTarget with(java.lang.Object argument) { return new PacketTarget(this, argument); }
    /** A distributor with its argument. */
    public static class PacketTarget {
        private final PacketDistributor distributor;
        private final java.lang.Object argument;
        PacketTarget(PacketDistributor distributor) { this(distributor, null); }
        /**
         * Any argument is kept unchecked; Forge types it per distributor, so PLAYER takes a
         * ServerPlayer.
         */
        PacketTarget(PacketDistributor distributor, java.lang.Object argument) { this.distributor = distributor; this.argument = argument; }
        /** Stand-in helper: what the target was given (the player for PLAYER), or null. */
        public java.lang.Object argument() { return argument; }
        public String toString() { return argument == null ? distributor.name : distributor.name + " " + (argument instanceof net.minecraft.world.entity.Entity e ? e.m_7755_().getString() : argument); }
    }
}
