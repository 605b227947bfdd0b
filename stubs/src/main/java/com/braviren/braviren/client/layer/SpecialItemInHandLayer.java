/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.layer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

/** A render layer for what a mob holds, for items drawn in a special way. */
public class SpecialItemInHandLayer<T extends LivingEntity, M extends EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    public SpecialItemInHandLayer(RenderLayerParent<T, M> parent, Object itemInHandRenderer) {
        super(parent);
    }
}
