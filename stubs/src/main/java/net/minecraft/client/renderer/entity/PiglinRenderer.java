/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

public class PiglinRenderer extends net.minecraft.client.renderer.entity.HumanoidMobRenderer<net.minecraft.world.entity.Mob, net.minecraft.client.model.HumanoidModel<net.minecraft.world.entity.Mob>> {
    public PiglinRenderer() { }
    public PiglinRenderer(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, boolean a4) { }
}
