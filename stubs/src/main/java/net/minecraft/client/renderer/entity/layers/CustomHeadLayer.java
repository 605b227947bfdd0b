/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class CustomHeadLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public CustomHeadLayer() { }
    public CustomHeadLayer(java.lang.Object a0, java.lang.Object a1, int a2, int a3, int a4, java.lang.Object a5) { }
}
