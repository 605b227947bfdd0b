/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public PoseStack() { }
    public Pose m_85850_() { return new Pose(); }
    public void m_85837_(double a0, double a1, double a2) { }
    public void m_252781_(java.lang.Object a0) { }
    public void m_252880_(float a0, float a1, float a2) { }
    public void m_85849_() { }
    public void m_85841_(float a0, float a1, float a2) { }
    public void m_85836_() { }
    public static class Pose { public Pose() { } 
    /**
     * Returns null here, where the game's pose gives its matrix.
     */
    public org.joml.Matrix3f m_252943_() { return null; }
    
    public org.joml.Matrix4f m_252922_() { return null; }
    }
}
