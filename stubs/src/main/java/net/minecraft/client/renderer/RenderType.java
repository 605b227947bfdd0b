/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer;

public class RenderType {
    public RenderType() { }
    public RenderType(java.lang.String name, com.mojang.blaze3d.vertex.VertexFormat format, com.mojang.blaze3d.vertex.VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, java.lang.Runnable setupState, java.lang.Runnable clearState) { }
    /**
     * Each factory here returns null, unlike the game, which returns a render type; the
     * constructor above also ignores its arguments.
     */
    public static net.minecraft.client.renderer.RenderType m_110502_() { return null; }
    public static net.minecraft.client.renderer.RenderType m_110452_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110484_() { return null; }
    public static net.minecraft.client.renderer.RenderType m_110473_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110436_(net.minecraft.resources.ResourceLocation a0, float a1, float a2) { return null; }
    public static net.minecraft.client.renderer.RenderType m_173235_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110488_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110431_(net.minecraft.resources.ResourceLocation a0) { return null; }
    public static net.minecraft.client.renderer.RenderType m_110458_(net.minecraft.resources.ResourceLocation a0) { return null; }
}
