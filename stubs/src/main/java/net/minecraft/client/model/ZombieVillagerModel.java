/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class ZombieVillagerModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> implements net.minecraft.client.model.VillagerHeadModel {
    public ZombieVillagerModel() { }
    public ZombieVillagerModel(net.minecraft.client.model.geom.ModelPart a0) { super(a0); }
}
