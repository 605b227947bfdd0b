/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class PlayerModel<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> {
    public PlayerModel() { }
    protected void m_7884_(T a0, float a1) { }
    public PlayerModel(net.minecraft.client.model.geom.ModelPart a0, boolean a1) { }
    public net.minecraft.client.model.geom.ModelPart f_103375_;
    public net.minecraft.client.model.geom.ModelPart f_103374_;
    public net.minecraft.client.model.geom.ModelPart f_103377_;
    public net.minecraft.client.model.geom.ModelPart f_103376_;
    public net.minecraft.client.model.geom.ModelPart f_103378_;
}
