/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class HumanoidArmorLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public HumanoidArmorLayer() { }
    public HumanoidArmorLayer(java.lang.Object a0, net.minecraft.client.model.HumanoidModel a1, net.minecraft.client.model.HumanoidModel a2, java.lang.Object a3) { }
}
