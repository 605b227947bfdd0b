/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.effect;

public class MobEffect {
    public MobEffect() { }
    public <R> R m_19482_() { return null; }
    public net.minecraft.world.effect.MobEffect m_19472_(java.lang.Object a0, java.lang.String a1, double a2, java.lang.Object a3) { return null; }
    public boolean m_19443_(int a0, int a1) { return false; }
    public void m_6742_(net.minecraft.world.entity.LivingEntity a0, int a1) { }
    public java.lang.String m_19481_() { return null; }
    public java.lang.String m_19477_() { return null; }
    public MobEffect(java.lang.Object a0, int a1) { }
    public boolean m_19486_() { return false; }
}
