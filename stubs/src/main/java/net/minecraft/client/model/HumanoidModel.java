/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.AgeableListModel<T> implements net.minecraft.client.model.ArmedModel, net.minecraft.client.model.HeadedModel {
    public HumanoidModel() { }
    public HumanoidModel(net.minecraft.client.model.geom.ModelPart a0) { }
    public java.lang.Object f_102815_;
    public java.lang.Object f_102816_;
    public java.lang.Object f_102609_;
    public java.lang.Object f_102817_;
    public net.minecraft.client.model.geom.ModelPart f_102814_;
    public net.minecraft.client.model.geom.ModelPart f_102813_;
    public net.minecraft.client.model.geom.ModelPart f_102812_;
    public net.minecraft.client.model.geom.ModelPart f_102811_;
    public net.minecraft.client.model.geom.ModelPart f_102809_;
    public net.minecraft.client.model.geom.ModelPart f_102808_;
    public net.minecraft.client.model.geom.ModelPart f_102810_;
    /** How far the swim pose is blended in, 0 to 1. */
    public float f_102818_;
    /** Blends from angle a1 toward angle a2 by the amount a0 (0 gives a1, 1 gives a2). */
    protected float m_102835_(float a0, float a1, float a2) { return a1 + (a2 - a1) * a0; }
}
