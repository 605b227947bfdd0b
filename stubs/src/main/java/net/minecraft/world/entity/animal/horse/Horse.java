/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class Horse extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public Horse() { }
    protected void m_245980_(float a0, java.lang.Object a1) { }
    public void m_30655_(boolean a0) { }
    public double m_285755_() { return 0.0D; }
    public java.lang.Object m_20098_() { return null; }
    public double m_30626_() { return 0.0D; }
    protected float m_245547_(net.minecraft.world.entity.player.Player a0) { return 0.0F; }
    public void m_7486_() { }
    public void m_247525_() { }
    public int m_7555_() { return 0; }
    public void m_7564_() { }
    protected void m_30669_(boolean a0) { }
    public void m_5757_(net.minecraft.world.Container a0) { }
    protected void m_7493_() { }
    public net.minecraft.world.InteractionResult m_30580_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1) { return null; }
    public boolean m_21660_() { return false; }
    public boolean m_7481_() { return false; }
    public void m_146740_(java.lang.Object a0, boolean a1) { }
    public java.lang.Object m_216967_(int a0) { return null; }
    public void m_142075_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_27595_(net.minecraft.world.entity.player.Player a0) { }
    public boolean m_5957_() { return false; }
    public java.lang.Object eatAnimationState;
    public java.lang.Object idleAnimationState;
    public java.lang.Object toSitAnimationState;
    public java.lang.Object stopSitAnimationState;
    public java.lang.Object sitAnimationState;
    public boolean m_6072_() { return false; }
    public boolean isWander() { return false; }
    public java.lang.Object attackAnimationState;
    public void m_30586_(java.util.UUID a0) { }
    public void m_30651_(boolean a0) { }
    public void m_30597_(int a0, boolean a1) { }
    public void m_30722_() { }
    public boolean m_6010_(java.lang.Object a0) { return false; }
    public boolean m_7482_() { return false; }
    public boolean m_7848_(net.minecraft.world.entity.animal.Animal a0) { return false; }
    protected void m_7871_() { }
    protected void m_7872_() { }
    public void m_7509_() { }
    public boolean m_245259_() { return false; }
    protected void m_214179_(java.lang.Object a0) { }
    public double m_272017_(java.lang.Object a0) { return 0.0D; }
    public java.lang.Object m_271981_(java.lang.Object a0) { return null; }
    public java.lang.Object m_271722_(java.lang.Object a0) { return null; }
    public Horse(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public java.lang.Object f_30510_;
    public java.lang.Object f_30520_;
    public java.lang.Object f_21346_;
    public java.lang.Object f_21345_;
}
