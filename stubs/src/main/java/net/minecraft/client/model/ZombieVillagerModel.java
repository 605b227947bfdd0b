/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class ZombieVillagerModel<T> extends net.minecraft.client.model.HumanoidModel implements net.minecraft.client.model.VillagerHeadModel {
    public ZombieVillagerModel() { }
    public ZombieVillagerModel(java.lang.Object a0) { }
}
