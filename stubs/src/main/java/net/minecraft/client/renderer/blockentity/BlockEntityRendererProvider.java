/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRendererProvider {
    public static class Context {
        public Context() { }
    }
    public BlockEntityRendererProvider() { }
}
