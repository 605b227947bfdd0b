/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

/** Draws the saddle: the mob's model again with the saddle texture, while it is saddled. */
public class SaddleLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public SaddleLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> a0, M a1, net.minecraft.resources.ResourceLocation a2) { super(a0); }
}
