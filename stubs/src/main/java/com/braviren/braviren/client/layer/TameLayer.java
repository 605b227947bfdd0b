/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.layer;

public class TameLayer extends net.minecraft.client.renderer.entity.layers.RenderLayer {
    public TameLayer() { }
    public TameLayer(net.minecraft.client.renderer.entity.MobRenderer a0, net.minecraft.client.model.AgeableHierarchicalModel a1, net.minecraft.resources.ResourceLocation a2) { }
}
