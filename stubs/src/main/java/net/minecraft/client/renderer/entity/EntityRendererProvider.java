/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class EntityRendererProvider {
    public EntityRendererProvider() { }
    /** What a renderer is made from; its model set bakes the model layers the client registered. */
    public static class Context {
    private final net.minecraft.client.model.geom.EntityModelSet modelSet;
    /** The client's context: its model set is the one baked from the loaded mods' layer definitions. */
    public Context() { this(net.minecraft.client.Minecraft.m_91087_().m_167973_()); }
    public Context(net.minecraft.client.model.geom.EntityModelSet modelSet) { this.modelSet = modelSet; }
    public net.minecraft.client.renderer.entity.ItemRenderer m_174025_() { return null; }
    
    public net.minecraft.client.model.geom.EntityModelSet m_174027_() { return modelSet; }
    
    public net.minecraft.client.renderer.block.BlockRenderDispatcher m_234597_() { return null; }
    
    public net.minecraft.client.renderer.ItemInHandRenderer m_234598_() { return null; }
    
    public net.minecraft.client.resources.model.ModelManager m_266367_() { return null; }
    
    /** The root part of that model layer, baked by the model set. */
    public net.minecraft.client.model.geom.ModelPart m_174023_(net.minecraft.client.model.geom.ModelLayerLocation a0) { return modelSet.m_171103_(a0); }
    }
}
