/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class SpiderModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.HierarchicalModel<T> {
    public SpiderModel() { }
    public SpiderModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
