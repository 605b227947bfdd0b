/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class NoopRenderer extends net.minecraft.client.renderer.entity.EntityRenderer {
    public NoopRenderer() { }
    public NoopRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0) { }
}
