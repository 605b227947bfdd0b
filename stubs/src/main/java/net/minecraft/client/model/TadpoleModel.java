/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class TadpoleModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.AgeableListModel<T> {
    public TadpoleModel() { }
    public TadpoleModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
