/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenFlyingRandomStrollGoal {
    public BravirenFlyingRandomStrollGoal() { }
    public boolean m_8045_() { return false; }
    public boolean m_8036_() { return false; }
    public net.minecraft.world.phys.Vec3 getPosition() { return null; }
    public BravirenFlyingRandomStrollGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, int a2) { }
    public java.lang.Object wantedZ;
    public java.lang.Object wantedY;
    public java.lang.Object wantedX;
    public java.lang.Object interval;
    public boolean forceTrigger;
    public java.lang.Object mob;
}
