/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class IllagerModel<T extends net.minecraft.world.entity.monster.AbstractIllager> extends net.minecraft.client.model.HierarchicalModel<T> implements net.minecraft.client.model.ArmedModel, net.minecraft.client.model.HeadedModel {
    public IllagerModel() { }
    public IllagerModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
