/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.blockentity;

/**
 * Bodies here are empty or return null or an empty map, unlike the game's.
 */
public class SkullBlockRenderer implements net.minecraft.client.renderer.blockentity.BlockEntityRenderer {
    public SkullBlockRenderer() { }
    public SkullBlockRenderer(net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context a0) { }
    public static void m_173663_(java.lang.Object a0, float a1, float a2, java.lang.Object a3, java.lang.Object a4, int a5, net.minecraft.client.model.SkullModelBase a6, java.lang.Object a7) { }
    public static net.minecraft.client.renderer.RenderType m_112523_(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.util.Map m_173661_(java.lang.Object a0) { return new java.util.HashMap<>(); }
}
