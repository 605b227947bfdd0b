/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class EntityHitResult extends net.minecraft.world.phys.HitResult {
    public EntityHitResult() { }
    public <R> R m_82443_() { return null; }
}
