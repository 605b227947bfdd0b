/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.layer;

public class HornLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public HornLayer() { }
    public HornLayer(net.minecraft.client.renderer.entity.MobRenderer a0, java.lang.Object a1, net.minecraft.resources.ResourceLocation a2) { }
}
