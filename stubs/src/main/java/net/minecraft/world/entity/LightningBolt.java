/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class LightningBolt extends net.minecraft.world.entity.Entity {
    public LightningBolt() { }
    public void m_20874_(boolean a0) { }
    private net.minecraft.server.level.ServerPlayer cause;
    /** The player who caused it. */
    public void m_20879_(net.minecraft.server.level.ServerPlayer a0) { this.cause = a0; }
}
