/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class ElytraLayer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public ElytraLayer() { }
    public ElytraLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> a0, net.minecraft.client.model.geom.EntityModelSet a1) { super(a0); }
}
