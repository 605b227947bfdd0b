/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class ZombieModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.AbstractZombieModel<T> {
    public ZombieModel() { }
    public ZombieModel(net.minecraft.client.model.geom.ModelPart a0) { super(a0); }
}
