/*
 * Draws the jewelroamer with the Modeljewelroamer model and one fixed texture, then adds
 * JewelroamerRandomColorLayer over the base body.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.JewelroamerRandomColorLayer;
import com.braviren.jerotesvillage.client.model.Modeljewelroamer;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.JewelroamerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the jewelroamer with its model and one texture.
 */
public class JewelroamerRenderer extends MobRenderer<JewelroamerEntity, Modeljewelroamer<JewelroamerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/fish/jewelroamer.png");

    public JewelroamerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljewelroamer<>(context.m_174023_(Modeljewelroamer.LAYER_LOCATION)), 0.3F);
        // The layer gets a second Modeljewelroamer baked from the same layer location instead of
        // sharing the renderer's model instance, so posing one does not touch the other; 0.3F
        // above is the shadow radius.
        this.m_115326_(new JewelroamerRandomColorLayer<>(this, new Modeljewelroamer<>(context.m_174023_(Modeljewelroamer.LAYER_LOCATION))));
    }

    @Override
    public ResourceLocation m_5478_(JewelroamerEntity entity) {
        return LOCATION;
    }
}
