/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.AgeableListModel<T> implements net.minecraft.client.model.ArmedModel, net.minecraft.client.model.HeadedModel {
    public HumanoidModel() { }
    /** Takes its head, hat, body, arms and legs from the root's children by name (the names the mod's illager layer gives). */
    /** The humanoid mesh: a root with the head, hat, body, arm and leg parts by name (the stand-in keeps no cubes). */
    public static net.minecraft.client.model.geom.builders.MeshDefinition m_170681_(net.minecraft.client.model.geom.builders.CubeDeformation a0, float a1) { net.minecraft.client.model.geom.builders.MeshDefinition mesh = new net.minecraft.client.model.geom.builders.MeshDefinition(); for (String name : new String[] { "head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg" }) mesh.m_171576_().m_171599_(name, null, null); return mesh; }
    public HumanoidModel(net.minecraft.client.model.geom.ModelPart a0) { f_102808_ = a0.m_171324_("head"); f_102809_ = a0.m_171324_("hat"); f_102810_ = a0.m_171324_("body"); f_102811_ = a0.m_171324_("right_arm"); f_102812_ = a0.m_171324_("left_arm"); f_102813_ = a0.m_171324_("right_leg"); f_102814_ = a0.m_171324_("left_leg"); }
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
