/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.magic;

public class MagicAboutEntity {
    public MagicAboutEntity() { }
    public void m_5602_(net.minecraft.world.entity.LivingEntity a0) { }
    public void m_37251_(net.minecraft.world.entity.LivingEntity a0, float a1, float a2, float a3, float a4, float a5) { }
    public void m_6034_(double a0, double a1, double a2) { }
    public int m_20188_() { return 0; }
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult a0) { }
    public void lastBreak() { }
    public void m_20334_(java.lang.Object a0, double a1, java.lang.Object a2) { }
    public net.minecraft.world.phys.Vec3 m_20184_() { return null; }
    public boolean m_20068_() { return false; }
    public int m_20280_(net.minecraft.world.entity.LivingEntity a0) { return 0; }
    public <R> R m_20191_() { return null; }
    public void m_8119_() { }
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    protected float getLiquidInertia() { return 0.0F; }
    protected float getInertia() { return 0.0F; }
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    protected net.minecraft.core.particles.ParticleOptions getTrailParticle() { return null; }
    public int getMaxLife() { return 0; }
    public void m_146870_() { }
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    public java.lang.Object m_269291_() { return null; }
    public net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    public MagicAboutEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    public void m_20090_() { }
    public void m_7678_(double a0, double a1, double a2, java.lang.Object a3, java.lang.Object a4) { }
    public java.lang.Object m_146909_() { return null; }
    public java.lang.Object m_146908_() { return null; }
    public MagicAboutEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    public <R> R m_19749_() { return null; }
    public double m_20189_() { return 0.0D; }
    public int m_20186_() { return 0; }
    public double m_20185_() { return 0.0D; }
    public java.util.List getTrailPoints() { return null; }
    public java.lang.Object spellLevelMoveDistance;
    public int spellLevelFireTime;
    public int f_19797_;
    public java.lang.Object spellLevelExplode;
    public java.lang.Object spellLevelDamage;
    public java.lang.Object zPower;
    public java.lang.Object yPower;
    public java.lang.Object xPower;
    public double f_19792_;
    public double f_19791_;
    public double f_19790_;
    public int life;
}
