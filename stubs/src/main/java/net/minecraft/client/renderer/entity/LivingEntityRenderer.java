/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class LivingEntityRenderer<T, U> extends net.minecraft.client.renderer.entity.EntityRenderer implements net.minecraft.client.renderer.entity.RenderLayerParent {
    public LivingEntityRenderer() { }
    public static java.lang.Object m_115338_(net.minecraft.world.entity.LivingEntity a0, float a1) { return null; }
    protected boolean m_6512_(java.lang.Object a0) { return false; }
    protected void m_7546_(net.minecraft.world.entity.LivingEntity a0, com.mojang.blaze3d.vertex.PoseStack a1, float a2) { }
    public void m_115326_(net.minecraft.client.renderer.entity.layers.RenderLayer a0) { }
    public LivingEntityRenderer(java.lang.Object a0, net.minecraft.client.model.HierarchicalModel a1, float a2) { }
}
