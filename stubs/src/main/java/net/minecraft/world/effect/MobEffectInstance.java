/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public class MobEffectInstance {
    public MobEffectInstance() { }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect a0, int a1) { }
    public MobEffectInstance(net.minecraft.world.effect.MobEffectInstance a0) { }
    public MobEffectInstance(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { }
    public java.lang.Object m_19575_() { return null; }
    public java.lang.Object m_19572_() { return null; }
    public java.lang.Object m_19571_() { return null; }
    public int m_19564_() { return 0; }
    public int m_19557_() { return 0; }
    public net.minecraft.world.effect.MobEffect m_19544_() { return null; }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect a0, int a1, int a2, boolean a3, boolean a4) { }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect a0, double a1, int a2) { }
}
