/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.network;

/** A custom network payload arriving. */
public class CustomPayloadEvent {
    /** Where a message arrived: its direction and, on a server, the player who sent it. */
    public static class Context {
        private final net.minecraftforge.network.NetworkDirection direction;
        private final net.minecraft.server.level.ServerPlayer sender;
        private boolean handled;
        public Context(net.minecraftforge.network.NetworkDirection direction, net.minecraft.server.level.ServerPlayer sender) { this.direction = direction; this.sender = sender; }
        /** The sending player on a server; null on a client. */
        public net.minecraft.server.level.ServerPlayer getSender() { return sender; }
        public net.minecraftforge.network.NetworkDirection getDirection() { return direction; }
        public void setPacketHandled(boolean a0) { handled = a0; }
        public boolean getPacketHandled() { return handled; }
        /** Runs the work on the main thread (here, at once). */
        public void enqueueWork(Runnable a0) { a0.run(); }
    }
}
