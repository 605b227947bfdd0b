/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.blockentity;

public class HangingSignRenderer extends net.minecraft.client.renderer.blockentity.SignRenderer {
    public HangingSignRenderer() { }
    public HangingSignRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context a0) { super(a0); }
}
