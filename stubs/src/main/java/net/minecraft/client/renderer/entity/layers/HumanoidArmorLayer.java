/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

/**
 * Here the constructor keeps neither model, unlike the game's.
 */
public class HumanoidArmorLayer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.HumanoidModel<T>, A extends net.minecraft.client.model.HumanoidModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public HumanoidArmorLayer() { }
    public HumanoidArmorLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, M> a0, A a1, A a2, java.lang.Object a3) { super(a0); }
}
