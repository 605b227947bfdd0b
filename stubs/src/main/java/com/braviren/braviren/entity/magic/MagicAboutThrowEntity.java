/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.magic;

public class MagicAboutThrowEntity extends net.minecraft.world.entity.Entity {
    public MagicAboutThrowEntity() { }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public java.lang.Object m_150173_() { return null; }
    protected float m_7139_() { return 0.0F; }
    protected net.minecraft.world.item.Item getDefaultItem() { return null; }
    protected net.minecraft.core.particles.ParticleOptions getTrailParticle() { return null; }
    public int getMaxLife() { return 0; }
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    public MagicAboutThrowEntity(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) { }
    public MagicAboutThrowEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) { }
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    public float spellLevelExplode;
    public int spellLevelMainEffectLevel;
    public int spellLevelMainEffectTime;
    public int spellLevelFreezeTime;
    public int spellLevelDamage;
}
