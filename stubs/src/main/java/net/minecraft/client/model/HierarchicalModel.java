/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HierarchicalModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.EntityModel<T> {
    public HierarchicalModel() { }
    protected net.minecraft.client.model.geom.ModelPart getWeapon(net.minecraft.world.entity.HumanoidArm a0) { return null; }
    /** A model drawn with the render type the function gives for a texture. */
    public HierarchicalModel(java.util.function.Function<net.minecraft.resources.ResourceLocation, net.minecraft.client.renderer.RenderType> a0) { }
    public void m_233381_(net.minecraft.world.entity.AnimationState a0, net.minecraft.client.animation.AnimationDefinition a1, float a2) { }
    public void m_267799_(java.lang.Object a0, float a1, float a2, float a3, float a4) { }
    public net.minecraft.client.model.geom.ModelPart m_142109_() { return null; }
    public void renderOnShoulder(com.mojang.blaze3d.vertex.PoseStack a0, com.mojang.blaze3d.vertex.VertexConsumer a1, int a2, java.lang.Object a3, float a4, float a5, float a6, float a7, float a8) { }
    public net.minecraft.client.renderer.RenderType m_103119_(net.minecraft.resources.ResourceLocation a0) { return null; }
}
