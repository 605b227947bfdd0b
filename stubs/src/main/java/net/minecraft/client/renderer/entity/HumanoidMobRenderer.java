/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class HumanoidMobRenderer<T, U> extends net.minecraft.client.renderer.entity.MobRenderer {
    public HumanoidMobRenderer() { }
    public HumanoidMobRenderer(java.lang.Object a0, net.minecraft.client.model.PlayerModel a1, float a2) { }
    public HumanoidMobRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, java.lang.Object a1, float a2) { }
}
