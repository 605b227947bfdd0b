/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class AgeableHierarchicalModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.HierarchicalModel<T> {
    public AgeableHierarchicalModel() { }
    public void m_233385_(java.lang.Object a0, java.lang.Object a1, float a2, float a3) { }
    public AgeableHierarchicalModel(float a0, float a1) { }
}
