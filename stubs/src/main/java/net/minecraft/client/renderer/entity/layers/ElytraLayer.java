/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class ElytraLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public ElytraLayer() { }
}
