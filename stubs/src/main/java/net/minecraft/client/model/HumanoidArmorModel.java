/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HumanoidArmorModel extends net.minecraft.client.model.HumanoidModel {
    public HumanoidArmorModel() { }
    public HumanoidArmorModel(java.lang.Object a0) { }
}
