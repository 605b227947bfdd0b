/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.protocol.game;

public class DebugPackets {
    public DebugPackets() { }
    public static void m_133695_(net.minecraft.world.entity.animal.AbstractFish a0) { }
}
