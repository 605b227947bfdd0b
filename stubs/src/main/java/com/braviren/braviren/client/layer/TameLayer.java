/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.layer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** A render layer for the mark of a tamed mob: the mob's model drawn again with the tame texture, only while it is tamed. */
public class TameLayer<T extends LivingEntity, M extends EntityModel<T>> extends net.minecraft.client.renderer.entity.layers.RenderLayer<T, M> {
    protected final EntityModel<?> model;
    protected final ResourceLocation texture;

    public TameLayer(RenderLayerParent<T, M> parent, EntityModel<?> model, ResourceLocation texture) {
        super(parent);
        this.model = model;
        this.texture = texture;
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }
}
