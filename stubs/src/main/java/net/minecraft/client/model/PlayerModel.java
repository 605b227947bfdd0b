/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class PlayerModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> {
    public PlayerModel() { }
    protected void m_7884_(T a0, float a1) { }
    /** The player mesh: the humanoid one with the ear, cloak, jacket, sleeve and pants parts by name (the stand-in keeps no cubes). */
    public static net.minecraft.client.model.geom.builders.MeshDefinition m_170825_(net.minecraft.client.model.geom.builders.CubeDeformation a0, boolean a1) { net.minecraft.client.model.geom.builders.MeshDefinition mesh = HumanoidModel.m_170681_(a0, 0.0F); for (String name : new String[] { "ear", "cloak", "jacket", "left_sleeve", "right_sleeve", "left_pants", "right_pants" }) mesh.m_171576_().m_171599_(name, null, null); return mesh; }
    /** As a humanoid, with its jacket, sleeves and pants from the root's children by name (each copies the pose of the body part under it). */
    public PlayerModel(net.minecraft.client.model.geom.ModelPart a0, boolean a1) { super(a0); f_103378_ = a0.m_171324_("jacket"); f_103374_ = a0.m_171324_("left_sleeve"); f_103375_ = a0.m_171324_("right_sleeve"); f_103376_ = a0.m_171324_("left_pants"); f_103377_ = a0.m_171324_("right_pants"); }
    public net.minecraft.client.model.geom.ModelPart f_103375_;
    public net.minecraft.client.model.geom.ModelPart f_103374_;
    public net.minecraft.client.model.geom.ModelPart f_103377_;
    public net.minecraft.client.model.geom.ModelPart f_103376_;
    public net.minecraft.client.model.geom.ModelPart f_103378_;
}
