/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
    public BlockRenderDispatcher() { }
    public void m_110912_(net.minecraft.world.level.block.state.BlockState a0, com.mojang.blaze3d.vertex.PoseStack a1, net.minecraft.client.renderer.MultiBufferSource a2, int a3, java.lang.Object a4) { }
}
