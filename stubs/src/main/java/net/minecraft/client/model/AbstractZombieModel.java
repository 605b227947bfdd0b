/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class AbstractZombieModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> {
    public AbstractZombieModel() { }
    public AbstractZombieModel(net.minecraft.client.model.geom.ModelPart a0) { super(a0); }
}
