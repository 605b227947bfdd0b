/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
    public ItemInHandRenderer() { }
    public void m_269530_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.item.ItemDisplayContext a2, boolean a3, com.mojang.blaze3d.vertex.PoseStack a4, net.minecraft.client.renderer.MultiBufferSource a5, int a6) { }
}
