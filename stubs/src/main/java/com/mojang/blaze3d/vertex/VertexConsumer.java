/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.vertex;

/**
 * Every call is ignored and no vertex is stored, unlike the game's consumer; the chained calls
 * just return this object.
 */
public class VertexConsumer {
    public VertexConsumer() { }
    public void m_85995_(java.lang.Object a0, net.minecraft.client.renderer.block.model.BakedQuad a1, float[] a2, float a3, float a4, float a5, int[] a6, int a7, boolean a8) { }
    public VertexConsumer m_252986_(org.joml.Matrix4f a0, float a1, float a2, float a3) { return this; }
    public VertexConsumer m_5483_(double a0, double a1, double a2) { return this; }
    public VertexConsumer m_7421_(float a0, float a1) { return this; }
    public VertexConsumer m_85950_(float a0, float a1, float a2, float a3) { return this; }
    public VertexConsumer m_6122_(int a0, int a1, int a2, int a3) { return this; }
    public VertexConsumer m_85969_(int a0) { return this; }
    public VertexConsumer m_86008_(int a0) { return this; }
    public VertexConsumer m_252939_(org.joml.Matrix3f a0, float a1, float a2, float a3) { return this; }
    public void m_5752_() { }
}
