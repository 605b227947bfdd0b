/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class EntityRendererProvider {
    public EntityRendererProvider() { }
    public static class Context { public Context() { } 
    public net.minecraft.client.renderer.entity.ItemRenderer m_174025_() { return null; }
    
    public net.minecraft.client.model.geom.EntityModelSet m_174027_() { return null; }
    
    public net.minecraft.client.renderer.block.BlockRenderDispatcher m_234597_() { return null; }
    
    public net.minecraft.client.renderer.ItemInHandRenderer m_234598_() { return null; }
    
    public net.minecraft.client.resources.model.ModelManager m_266367_() { return null; }
    
    /** The root part of that model layer (the stand-in bakes no mesh: an empty part). */
    public net.minecraft.client.model.geom.ModelPart m_174023_(net.minecraft.client.model.geom.ModelLayerLocation a0) { return new net.minecraft.client.model.geom.ModelPart(); }
    }
}
