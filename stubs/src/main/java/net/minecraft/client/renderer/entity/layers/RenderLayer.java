/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class RenderLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
    public RenderLayer() { }
    public net.minecraft.client.model.EntityModel model;
    public java.lang.Object context;
    /** Draws the model with the texture, tinted, over the entity. */
    protected static <E extends net.minecraft.world.entity.LivingEntity> void m_117376_(net.minecraft.client.model.EntityModel<E> a0, net.minecraft.resources.ResourceLocation a1, com.mojang.blaze3d.vertex.PoseStack a2, net.minecraft.client.renderer.MultiBufferSource a3, int a4, E a5, float a6, float a7, float a8) { }
    public void m_6494_(com.mojang.blaze3d.vertex.PoseStack a0, net.minecraft.client.renderer.MultiBufferSource a1, int a2, T a3, float a4, float a5, float a6, float a7, float a8, float a9) { }
    /** Copies the parent model's pose to the model, then draws it with the texture, tinted. */
    protected static <E extends net.minecraft.world.entity.LivingEntity> void m_117359_(net.minecraft.client.model.EntityModel<E> a0, net.minecraft.client.model.EntityModel<E> a1, net.minecraft.resources.ResourceLocation a2, com.mojang.blaze3d.vertex.PoseStack a3, net.minecraft.client.renderer.MultiBufferSource a4, int a5, E a6, float a7, float a8, float a9, float a10, float a11, float a12, float a13, float a14, float a15) { }
    public M m_117386_() { return null; }
    public RenderLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> a0) { }
}
