/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class LightningBolt extends net.minecraft.world.entity.Entity {
    public LightningBolt() { }
    public void m_20874_(boolean a0) { }
}
