/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class EntityHitResult extends net.minecraft.world.phys.HitResult {
    private net.minecraft.world.entity.Entity entity;
    /**
     * Here entity and location may be null; the game requires an entity.
     */
    public EntityHitResult() { }
    /** A hit on that entity. */
    public EntityHitResult(net.minecraft.world.entity.Entity entity) { super(entity == null ? null : entity.m_20182_()); this.entity = entity; }
    /** A hit on that entity at the given place. */
    public EntityHitResult(net.minecraft.world.entity.Entity entity, net.minecraft.world.phys.Vec3 location) { super(location); this.entity = entity; }
    @Override
    public net.minecraft.world.phys.HitResult.Type m_6662_() { return Type.ENTITY; }
    /** The entity that was hit. */
    @SuppressWarnings("unchecked")
    public net.minecraft.world.entity.Entity m_82443_() { return this.entity; }
}
