/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

/**
 * m_115326_ returns true but stores nothing, and the constructor keeps only the model, unlike the
 * game's.
 */
public class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.EntityRenderer<T> implements net.minecraft.client.renderer.entity.RenderLayerParent<T, M> {
    public M f_115290_;
    public M m_7200_() { return this.f_115290_; }
    public LivingEntityRenderer() { }
    public static int m_115338_(net.minecraft.world.entity.LivingEntity a0, float a1) { return 0; }
    protected boolean m_6512_(T a0) { return false; }
    protected void m_7546_(T a0, com.mojang.blaze3d.vertex.PoseStack a1, float a2) { }
    public boolean m_115326_(net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> a0) { return true; }
    public LivingEntityRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, M a1, float a2) { this.f_115290_ = a1; }
}
