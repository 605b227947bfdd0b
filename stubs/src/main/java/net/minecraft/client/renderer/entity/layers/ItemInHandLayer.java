/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class ItemInHandLayer<T extends net.minecraft.world.entity.LivingEntity, U extends net.minecraft.client.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, U> {
    public ItemInHandLayer() { }
    public ItemInHandLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, U> a0, java.lang.Object a1) { super(a0); }
}
