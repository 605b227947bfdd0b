/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class WitchItemLayer<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer<T, net.minecraft.client.model.WitchModel<T>> {
    public WitchItemLayer() { }
    public WitchItemLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, net.minecraft.client.model.WitchModel<T>> a0, java.lang.Object a1) { super(a0, a1); }
}
