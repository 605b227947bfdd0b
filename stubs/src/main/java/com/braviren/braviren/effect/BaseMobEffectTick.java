/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.effect;

public class BaseMobEffectTick {
    public BaseMobEffectTick() { }
    public com.braviren.braviren.effect.BaseMobEffectTick m_19472_(java.lang.Object a0, java.lang.String a1, double a2, java.lang.Object a3) { return null; }
    public void m_6742_(net.minecraft.world.entity.LivingEntity a0, int a1) { }
    public java.lang.String m_19481_() { return null; }
    public BaseMobEffectTick(java.lang.Object a0, int a1) { }
}
