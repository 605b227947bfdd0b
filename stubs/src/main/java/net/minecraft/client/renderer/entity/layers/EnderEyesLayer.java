/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class EnderEyesLayer extends net.minecraft.client.renderer.entity.layers.EyesLayer {
    public EnderEyesLayer() { }
    public EnderEyesLayer(java.lang.Object a0) { }
}
