/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class VillagerModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.HierarchicalModel<T> implements net.minecraft.client.model.HeadedModel, net.minecraft.client.model.VillagerHeadModel {
    public VillagerModel() { }
    public VillagerModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
