/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class AreaEffectCloud extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    public AreaEffectCloud() { }
    public AreaEffectCloud(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    public void m_19716_(java.lang.Object a0) { }
    public void m_19738_(java.lang.Object a0) { }
    public int m_19748_() { return 0; }
    public float m_19743_() { return 0.0F; }
    public void m_19734_(int a0) { }
    public void m_19712_(float a0) { }
    public void m_19724_(java.lang.Object a0) { }
    public void m_19718_(net.minecraft.world.entity.LivingEntity a0) { }
    public AreaEffectCloud(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
}
