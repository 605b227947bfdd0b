/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class QuadrupedModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.AgeableListModel<T> {
    public QuadrupedModel() { }
    public QuadrupedModel(net.minecraft.client.model.geom.ModelPart a0, boolean a1, float a2, float a3, float a4, float a5, int a6) { }
}
