/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class HierarchicalModel<T> extends net.minecraft.client.model.EntityModel {
    public HierarchicalModel() { }
    protected net.minecraft.client.model.geom.ModelPart getWeapon(net.minecraft.world.entity.HumanoidArm a0) { return null; }
    public HierarchicalModel(java.lang.Object a0) { }
    public void m_233381_(net.minecraft.world.entity.AnimationState a0, net.minecraft.client.animation.AnimationDefinition a1, float a2) { }
    public void m_267799_(java.lang.Object a0, float a1, float a2, float a3, float a4) { }
    public net.minecraft.client.model.geom.ModelPart m_142109_() { return null; }
}
