/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class EntityHitResult extends net.minecraft.world.phys.HitResult {
    private net.minecraft.world.entity.Entity entity;
    public EntityHitResult() { }
    /** A hit on that entity. */
    public EntityHitResult(net.minecraft.world.entity.Entity entity) { this.entity = entity; }
    /** The entity that was hit. */
    @SuppressWarnings("unchecked")
    public <R> R m_82443_() { return (R) this.entity; }
}
