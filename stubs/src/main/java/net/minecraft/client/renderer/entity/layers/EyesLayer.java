/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class EyesLayer<T, U> extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public EyesLayer() { }
    public net.minecraft.client.renderer.RenderType m_5708_() { return null; }
    public EyesLayer(net.minecraft.client.renderer.entity.RenderLayerParent a0) { }
}
