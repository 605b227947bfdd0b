/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket extends net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> {
    public ClientboundBlockEntityDataPacket() { }
    /**
     * Always null; the game builds a packet from the entity's update tag.
     */
    public static net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket m_195640_(net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity a0) { return null; }
}
