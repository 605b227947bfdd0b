/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class HumanoidMobRenderer<T extends net.minecraft.world.entity.Mob, M extends net.minecraft.client.model.HumanoidModel<T>> extends net.minecraft.client.renderer.entity.MobRenderer<T, M> {
    public HumanoidMobRenderer() { }
    public HumanoidMobRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, M a1, float a2) { super(a0, a1, a2); }
}
