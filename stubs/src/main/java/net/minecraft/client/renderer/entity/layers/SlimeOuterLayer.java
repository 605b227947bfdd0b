/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class SlimeOuterLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public SlimeOuterLayer() { }
}
