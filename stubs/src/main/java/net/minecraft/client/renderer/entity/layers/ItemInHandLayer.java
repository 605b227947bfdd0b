/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class ItemInHandLayer<T, U> extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public ItemInHandLayer() { }
    public ItemInHandLayer(net.minecraft.client.renderer.entity.IllagerRenderer a0, java.lang.Object a1) { }
}
