/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class CatModel<T extends net.minecraft.world.entity.animal.Cat> extends net.minecraft.client.model.OcelotModel<T> {
    public CatModel() { }
    public CatModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
