/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class IronGolemModel<T extends net.minecraft.world.entity.animal.IronGolem> extends net.minecraft.client.model.HierarchicalModel<T> {
    public IronGolemModel() { }
    public net.minecraft.client.model.geom.ModelPart m_102968_() { return null; }
}
