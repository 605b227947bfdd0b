/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HierarchicalModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.EntityModel<T> {
    public HierarchicalModel() { }
    /** A model drawn with the render type the function gives for a texture. */
    public HierarchicalModel(java.util.function.Function<net.minecraft.resources.ResourceLocation, net.minecraft.client.renderer.RenderType> a0) { }
    public void m_233381_(net.minecraft.world.entity.AnimationState a0, net.minecraft.client.animation.AnimationDefinition a1, float a2) { }
    public void m_267799_(java.lang.Object a0, float a1, float a2, float a3, float a4) { }
    public net.minecraft.client.model.geom.ModelPart m_142109_() { return null; }
    /**
     * This gives null here, where the game applies the function given to the constructor.
     */
    public net.minecraft.client.renderer.RenderType m_103119_(net.minecraft.resources.ResourceLocation a0) { return null; }
}
