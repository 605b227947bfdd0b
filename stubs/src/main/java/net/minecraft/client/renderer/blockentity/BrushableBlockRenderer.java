/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.blockentity;

public class BrushableBlockRenderer implements net.minecraft.client.renderer.blockentity.BlockEntityRenderer {
    public BrushableBlockRenderer() { }
    public BrushableBlockRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context a0) { }
}
