/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

/**
 * m_6494_ is empty and the constructor ignores all but its parent, unlike the game's.
 */
public class CustomHeadLayer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public CustomHeadLayer() { }
    public CustomHeadLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> a0, net.minecraft.client.model.geom.EntityModelSet a1, float a2, float a3, float a4, net.minecraft.client.renderer.ItemInHandRenderer a5) { super(a0); }
    public void m_6494_(com.mojang.blaze3d.vertex.PoseStack a0, net.minecraft.client.renderer.MultiBufferSource a1, int a2, T a3, float a4, float a5, float a6, float a7, float a8, float a9) { }
}
