/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

/**
 * Here every query returns false, 0 or null regardless of its arguments, unlike the game's.
 */
public class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
    public EntityRenderer() { }
    public boolean m_5523_(T a0, net.minecraft.client.renderer.culling.Frustum a1, double a2, double a3, double a4) { return false; }
    public net.minecraft.client.model.EntityModel MODEL;
    protected int m_6086_(T a0, net.minecraft.core.BlockPos a1) { return 0; }
    public net.minecraft.client.model.EntityModel model;
    public net.minecraft.resources.ResourceLocation m_5478_(T a0) { return null; }
    public void m_7392_(T a0, float a1, float a2, com.mojang.blaze3d.vertex.PoseStack a3, net.minecraft.client.renderer.MultiBufferSource a4, int a5) { }
    public EntityRenderer(java.lang.Object a0) { }
    public float f_114477_;
    public net.minecraft.client.renderer.entity.EntityRenderDispatcher f_114476_ = new net.minecraft.client.renderer.entity.EntityRenderDispatcher();
}
