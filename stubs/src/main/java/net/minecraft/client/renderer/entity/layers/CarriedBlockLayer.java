/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class CarriedBlockLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public CarriedBlockLayer() { }
    public CarriedBlockLayer(java.lang.Object a0, java.lang.Object a1) { }
}
