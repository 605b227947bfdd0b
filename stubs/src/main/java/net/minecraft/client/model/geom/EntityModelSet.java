/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public EntityModelSet() { }
    public net.minecraft.client.model.geom.ModelPart m_171103_(net.minecraft.client.model.geom.ModelLayerLocation a0) { return null; }
}
