/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HumanoidArmorModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> {
    public HumanoidArmorModel() { }
    public HumanoidArmorModel(net.minecraft.client.model.geom.ModelPart a0) { super(a0); }
}
