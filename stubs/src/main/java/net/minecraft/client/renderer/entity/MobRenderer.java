/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

/**
 * m_7392_ only reaches the empty parent body, and the other methods return fixed zero, false or
 * null, unlike the game's.
 */
public class MobRenderer<T extends net.minecraft.world.entity.Mob, M extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.LivingEntityRenderer<T, M> {
    public MobRenderer() { }
    protected float m_6930_(T a0, float a1) { return 0.0F; }
    public void m_7392_(T a0, float a1, float a2, com.mojang.blaze3d.vertex.PoseStack a3, net.minecraft.client.renderer.MultiBufferSource a4, int a5) { super.m_7392_(a0, a1, a2, a3, a4, a5); }
    public net.minecraft.world.phys.Vec3 m_7860_(net.minecraft.world.entity.monster.EnderMan a0, float a1) { return null; }
    protected void m_7523_(T a0, com.mojang.blaze3d.vertex.PoseStack a1, float a2, float a3, float a4) { }
    protected boolean m_5936_(T a0) { return false; }
    protected float m_6441_(T a0) { return 0.0F; }
    public MobRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, M a1, float a2) { super(a0, a1, a2); }
}
