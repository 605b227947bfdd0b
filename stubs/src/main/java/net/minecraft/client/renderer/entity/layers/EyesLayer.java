/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class EyesLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public EyesLayer() { }
    public net.minecraft.client.renderer.RenderType m_5708_() { return null; }
    public EyesLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> a0) { super(a0); }
}
