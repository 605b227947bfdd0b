/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public class CompoundTag implements net.minecraft.nbt.Tag {
    public CompoundTag() { }
    public void m_128473_(java.lang.String a0) { }
    public long m_128454_(java.lang.String a0) { return 0L; }
    public void m_128356_(java.lang.String a0, long a1) { }
    public net.minecraft.nbt.Tag m_128423_(java.lang.String a0) { return null; }
    public float m_128457_(java.lang.String a0) { return 0.0F; }
    public void m_128350_(java.lang.String a0, float a1) { }
    public java.util.UUID m_128342_(java.lang.String a0) { return null; }
    public boolean m_128403_(java.lang.String a0) { return false; }
    public void m_128362_(java.lang.String a0, java.util.UUID a1) { }
    public boolean m_128441_(java.lang.String a0) { return false; }
    public int m_128445_(java.lang.String a0) { return 0; }
    public net.minecraft.nbt.ListTag m_128437_(java.lang.String a0, int a1) { return null; }
    public boolean m_128471_(java.lang.String a0) { return false; }
    public void m_128344_(java.lang.String a0, byte a1) { }
    public void m_128379_(java.lang.String a0, boolean a1) { }
    public boolean m_128425_(java.lang.String a0, int a1) { return false; }
    public void m_128376_(java.lang.String a0, short a1) { }
    public <R> R m_128431_() { return null; }
    public int m_128448_(java.lang.String a0) { return 0; }
    public net.minecraft.nbt.CompoundTag m_128469_(java.lang.String a0) { return null; }
    public java.lang.String m_128461_(java.lang.String a0) { return null; }
    public double m_128459_(java.lang.String a0) { return 0.0D; }
    public void m_128365_(java.lang.String a0, java.lang.Object a1) { }
    public void m_128359_(java.lang.String a0, java.lang.String a1) { }
    public void m_128347_(java.lang.String a0, double a1) { }
    public void m_128405_(java.lang.String a0, java.lang.Object a1) { }
    public int m_128451_(java.lang.String a0) { return 0; }
    public net.minecraft.nbt.CompoundTag m_6426_() { return null; }
}
