/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.control;

public class GiantLookControl {
    public GiantLookControl() { }
    public void m_8128_() { }
    public <R> R m_180897_() { return null; }
    public float m_24956_(java.lang.Object a0, float a1, float a2) { return 0.0F; }
    public <R> R m_180896_() { return null; }
    public GiantLookControl(net.minecraft.world.entity.Mob a0, int a1) { }
    public float f_24939_;
    public float f_24938_;
    public int f_186068_;
    public net.minecraft.world.entity.player.Player f_24937_;
}
