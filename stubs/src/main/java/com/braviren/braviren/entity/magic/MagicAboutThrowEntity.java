/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.magic;

/** A thrown magic projectile. */
public class MagicAboutThrowEntity extends net.minecraft.world.entity.projectile.Projectile {
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, net.minecraft.world.level.Level level) { super(type, level); }

    public MagicAboutThrowEntity() { }
    protected net.minecraft.world.item.Item getDefaultItem() { return null; }
    protected net.minecraft.core.particles.ParticleOptions getTrailParticle() { return null; }
    public int getMaxLife() { return 0; }
    public MagicAboutThrowEntity(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) { }
    public MagicAboutThrowEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) { }
    public float spellLevelExplode;
    public int spellLevelMainEffectLevel;
    public int spellLevelMainEffectTime;
    public int spellLevelFreezeTime;
    public int spellLevelDamage;
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public net.minecraft.world.entity.Entity m_150173_() { return null; }
    protected float m_7139_() { return 0.0F; }
}
