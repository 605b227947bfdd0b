/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.entity;

/**
 * The one-argument constructor passes a null layer, unlike the game's spider layer.
 */
public class SpiderRenderer<T extends net.minecraft.world.entity.monster.Spider> extends net.minecraft.client.renderer.entity.MobRenderer<T, net.minecraft.client.model.SpiderModel<T>> {
    public SpiderRenderer() { }
    public SpiderRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0) { this(a0, null); }
    public SpiderRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context a0, net.minecraft.client.model.geom.ModelLayerLocation a1) { super(a0, new net.minecraft.client.model.SpiderModel<>(a0.m_174023_(a1)), 0.8F); }
}
