/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.model;

public class Modelblock {
    public Modelblock() { }
    public void m_7695_(com.mojang.blaze3d.vertex.PoseStack a0, com.mojang.blaze3d.vertex.VertexConsumer a1, int a2, java.lang.Object a3, int a4, int a5, int a6, java.lang.Object a7) { }
    public Modelblock(java.lang.Object a0) { }
    public static net.minecraft.client.model.geom.ModelLayerLocation LAYER_LOCATION;
}
