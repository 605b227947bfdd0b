/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class EndermanModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> {
    public EndermanModel() { }
    public EndermanModel(java.lang.Object a0) { }
    public boolean f_102577_;
    public boolean f_102576_;
}
