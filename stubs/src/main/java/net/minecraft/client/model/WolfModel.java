/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class WolfModel<T extends net.minecraft.world.entity.animal.Wolf> extends net.minecraft.client.model.ColorableAgeableListModel<T> {
    public WolfModel() { }
    public WolfModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
