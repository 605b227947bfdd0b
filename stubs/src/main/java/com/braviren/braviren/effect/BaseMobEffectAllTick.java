/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.effect;

public class BaseMobEffectAllTick {
    public BaseMobEffectAllTick() { }
    public void m_6742_(net.minecraft.world.entity.LivingEntity a0, int a1) { }
    public java.lang.String m_19481_() { return null; }
    public BaseMobEffectAllTick(java.lang.Object a0, int a1) { }
}
