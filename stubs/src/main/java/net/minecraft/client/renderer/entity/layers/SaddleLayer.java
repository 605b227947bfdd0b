/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class SaddleLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public SaddleLayer() { }
    public SaddleLayer(java.lang.Object a0, java.lang.Object a1, net.minecraft.resources.ResourceLocation a2) { }
}
