/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer;

public class MultiBufferSource {
    public MultiBufferSource() { }
    public com.mojang.blaze3d.vertex.VertexConsumer m_6299_(net.minecraft.client.renderer.RenderType a0) { return null; }
}
