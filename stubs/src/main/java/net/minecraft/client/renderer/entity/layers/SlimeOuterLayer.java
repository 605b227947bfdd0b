/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity.layers;

public class SlimeOuterLayer<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, net.minecraft.client.model.SlimeModel<T>> {
    public SlimeOuterLayer() { }
    public SlimeOuterLayer(net.minecraft.client.renderer.entity.RenderLayerParent<T, net.minecraft.client.model.SlimeModel<T>> parent, net.minecraft.client.model.geom.EntityModelSet models) { super(parent); }
}
