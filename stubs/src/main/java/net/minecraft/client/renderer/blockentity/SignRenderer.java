/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.blockentity;

public class SignRenderer implements net.minecraft.client.renderer.blockentity.BlockEntityRenderer {
    public SignRenderer() { }
    public SignRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context a0) { }
}
