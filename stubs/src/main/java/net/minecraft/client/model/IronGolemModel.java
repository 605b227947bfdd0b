/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class IronGolemModel<T> extends net.minecraft.client.model.HierarchicalModel {
    public IronGolemModel() { }
    public net.minecraft.client.model.geom.ModelPart m_102968_() { return null; }
}
