/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public interface NeutralMob {
    /** True when this mob is angry at the entity. */
    default boolean m_21674_(net.minecraft.world.entity.LivingEntity a0) { return a0 != null && a0.m_20148_().equals(m_6120_()); }
    /** The same test through a raw predicate (raw NearestAttackableTargetGoal(..., this::m_21674_)). */
    default boolean m_21674_(java.lang.Object a0) { return a0 instanceof net.minecraft.world.entity.LivingEntity l && m_21674_(l); }
    default boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    default boolean m_6220_() { return false; }
    /** Stops being angry: no one hurt it last, it is angry at no one, has no target and no anger time left. */
    default void m_21662_() {
        if (this instanceof net.minecraft.world.entity.Mob mob) { mob.m_6703_(null); mob.m_6710_(null); }
        m_6925_(null);
        m_7870_(0);
    }
    /** Angry while anger time is left. */
    default boolean m_21660_() { return m_6784_() > 0; }
    /** Ticks left of its anger. */
    default int m_6784_() { return 0; }
    /**
     * The game leaves anger time and target abstract; these defaults store nothing.
     */
    default void m_7870_(int a0) { }
    /** Whom it is angry at (null: no one). */
    default java.util.UUID m_6120_() { return null; }
    default void m_6925_(java.util.UUID a0) { }
}
