/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class MobRenderer<T, U> extends net.minecraft.client.renderer.entity.LivingEntityRenderer {
    public MobRenderer() { }
    protected float m_6930_(java.lang.Object a0, float a1) { return 0.0F; }
    public net.minecraft.world.phys.Vec3 m_7860_(net.minecraft.world.entity.monster.EnderMan a0, float a1) { return null; }
    public java.lang.Object m_7200_() { return null; }
    protected void m_7523_(java.lang.Object a0, com.mojang.blaze3d.vertex.PoseStack a1, float a2, float a3, float a4) { }
    protected boolean m_5936_(java.lang.Object a0) { return false; }
    protected float m_6441_(java.lang.Object a0) { return 0.0F; }
    public MobRenderer(java.lang.Object a0, net.minecraft.client.model.EntityModel a1, float a2) { }
    public MobRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, java.lang.Object a1, float a2) { }
    public java.lang.Object f_115290_;
}
