/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
    default boolean shouldBurn() { return false; }
    default net.minecraft.core.particles.ParticleOptions getTrailParticle() { return null; }
    default java.lang.Object m_20246_(java.lang.Object a0) { return null; }
    default java.lang.Object m_20165_(java.lang.Object a0) { return null; }
    default void lastBreak() { }
    default float getInertia() { return 0.0F; }
    default java.lang.Object m_150173_() { return null; }
    default java.lang.Object m_7846_() { return null; }
}
