/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class SlimeModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.HierarchicalModel<T> {
    public SlimeModel() { }
    private net.minecraft.client.model.geom.ModelPart root;
    public SlimeModel(net.minecraft.client.model.geom.ModelPart root) { this.root = root; }
    public net.minecraft.client.model.geom.ModelPart m_142109_() { return root; }
}
