/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
    public VertexConsumer() { }
    public void m_85995_(java.lang.Object a0, net.minecraft.client.renderer.block.model.BakedQuad a1, float[] a2, float a3, float a4, float a5, int[] a6, int a7, boolean a8) { }
    public <R> R m_252986_(org.joml.Matrix4f a0, float a1, float a2, float a3) { return null; }
    public <R> R m_5483_(double a0, double a1, double a2) { return null; }
}
