/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

/**
 * The four-argument constructor ignores its arguments here, unlike the game's.
 */
public class SkeletonRenderer extends net.minecraft.client.renderer.entity.HumanoidMobRenderer {
    public SkeletonRenderer() { }
    public SkeletonRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, net.minecraft.client.model.geom.ModelLayerLocation a1, net.minecraft.client.model.geom.ModelLayerLocation a2, net.minecraft.client.model.geom.ModelLayerLocation a3) { }
    public net.minecraft.resources.ResourceLocation m_5478_(net.minecraft.world.entity.monster.AbstractSkeleton a0) { return null; }
}
