/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class WitchItemLayer extends net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer {
    public WitchItemLayer() { }
    public WitchItemLayer(java.lang.Object a0, java.lang.Object a1) { }
}
